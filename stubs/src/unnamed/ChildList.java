// Stand-in for Compose UI's tracked child vector of a layout node.
package unnamed;

public final class ChildList {
    public final NodeVector items;
    public final ChangeListener onChanged;

    public ChildList(NodeVector items, ChangeListener onChanged) {
        this.items = items;
        this.onChanged = onChanged;
    }
}
