// Stand-in for Compose UI's layout owner.
package unnamed;

public interface LayoutOwner {
}
