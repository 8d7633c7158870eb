// Stand-in for Compose UI's DrawModifierNode.
package unnamed;

public interface df0 {
    void f(da1 node);
}
