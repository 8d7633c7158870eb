// Stand-in for Compose UI's layout-node constructor function.
package unnamed;

public interface NodeConstructor {
    Object create();
}
