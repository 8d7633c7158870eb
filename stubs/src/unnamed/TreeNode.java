// Stand-in for Compose UI's Modifier.Node: its kind bits, the kinds of it and the nodes after it, and the next node.
package unnamed;

public class TreeNode {
    public int kinds;
    public int aggregateKinds;
    public TreeNode child;
}
