// Stand-in for Compose UI's layout node: a tree node holding what the composer set on it; no layout or drawing.
package unnamed;

public class UiNode {
    public UiNode parent;
    public final ChildList children = new ChildList(new NodeVector(new UiNode[16]), () -> { });
    public ModifierChain modifier;
    /** Layout progress: state 5 is idle; the stand-in lays nothing out. */
    public static final class LayoutProgress {
        public int state = 5;
        public boolean measurePending;
        public boolean layoutPending;
    }

    /** The node chain of the modifier: its first node. */
    public static final class NodeChain {
        public TreeNode head = new TreeNode();
    }

    public final LayoutProgress layout = new LayoutProgress();
    public final NodeChain chain = new NodeChain();
    public boolean deactivated;
    public boolean placed;
    public boolean positionDirty;

    public boolean isPlaced() {
        return placed;
    }

    public NodeVector childVector() {
        return children.items;
    }

    public void insertChild(int index, UiNode child) {
        // A child that already has a parent is re-parented without complaint; Compose's LayoutNode
        // rejects inserting it.
        child.parent = this;
        children.items.add(index, child);
        children.onChanged.onChange();
    }

    public void detachChild(UiNode child) {
        child.parent = null;
    }

    /** The stand-in does no layout, so a node has no bounds and a hit test adds nothing. */
    public void hitTest(long position, HitResults results, boolean isTouchEvent, boolean isHitTestBehind) {
    }
}
