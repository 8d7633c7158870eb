// Stand-in for Compose UI's DelegatingNode: a node whose delegates form a chain from delegate.
package unnamed;

public class DelegatingTreeNode extends TreeNode {
    public TreeNode delegate;
}
