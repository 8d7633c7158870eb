// Stand-in for Compose UI's hit-test source: how a hit test descends into a layout node.
package unnamed;

public interface HitTestStrategy {
    void applyLayer(UiNode self, long position, HitResults parentLayer, boolean isTouchEvent, boolean isHitTestBehind);

    boolean isReusable(UiNode self);

    boolean hasNodeCapability(TreeNode node);
}
