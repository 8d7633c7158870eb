// Stand-in for Compose UI's ComposeUiNode companion: the node constructor and property setters.
package unnamed;

public final class NodeSetters {
    public static final NodeFactory factory = UiNode::new;
    public static final NodeSetter setPolicy = (node, value) -> node.measurePolicy = value;
    public static final NodeSetter setLocalMap = (node, value) -> node.localMap = (LocalMap) value;
    public static final UpdateBlock setKeyHash = (node, value) -> node.keyHash = (Integer) value;
    public static final NodeSetter setModifier = (node, value) -> node.modifier = (ModifierChain) value;
}
