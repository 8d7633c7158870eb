// Stand-in for Compose UI's GlobalPositionAwareModifierNode.
package unnamed;

public interface PositionAwareNode {
    void onPositioned(Object coordinates);
}
