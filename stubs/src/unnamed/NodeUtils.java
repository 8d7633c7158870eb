// Stand-in for Compose UI's node helpers: a node's coordinator and popping the walk stack.
package unnamed;

public final class NodeUtils {
    /** The stand-in lays nothing out, so a node's coordinator is the node itself. */
    public static Object requireCoordinator(Object node, int kind) {
        return node;
    }

    public static TreeNode pop(NodeVector stack) {
        return stack == null || stack.size == 0 ? null : (TreeNode) stack.removeAt(stack.size - 1);
    }
}
