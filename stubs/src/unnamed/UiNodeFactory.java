// Stand-in for Compose UI's ComposeUiNode companion, under the name some callers use.
package unnamed;

public final class UiNodeFactory {
    public static final NodeConstructor nodeConstructor = NodeSetters.factory;
    public static final NodeSetter setModifier = NodeSetters.setModifier;
}
