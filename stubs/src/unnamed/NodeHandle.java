// Stand-in for Compose UI's layout node handle.
package unnamed;

public interface NodeHandle {
}
