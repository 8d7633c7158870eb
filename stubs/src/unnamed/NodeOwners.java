// Stand-in for Compose UI's requireOwner: the owner a pointer-input node is attached to.
package unnamed;

public final class NodeOwners {
    /** The attached owner's view configuration. */
    public static final class Owner {
        public final ViewSettings viewSettings;

        public Owner(ViewSettings viewSettings) {
            this.viewSettings = viewSettings;
        }
    }

    public static Owner ownerOf(PointerInputHost node) {
        return node.owner;
    }
}
