// Stand-in for Compose UI's pointer-input modifier node.
package unnamed;

public interface PointerNode {
    boolean interceptsOutOfBounds();
}
