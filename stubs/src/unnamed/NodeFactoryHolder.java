// Stand-in for Compose UI's ComposeUiNode companion holder.
package unnamed;

public final class NodeFactoryHolder {
    public static final NodeSetters companion = new NodeSetters();
}
