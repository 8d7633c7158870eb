// Stand-in for Compose UI's node property setter (the block Updater.set runs on a node).
package unnamed;

public interface NodeSetter {
    void set(UiNode node, Object value);
}
