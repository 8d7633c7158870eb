// Stand-in for Compose UI's ComposeUiNode companion: the node constructor and property setters.
package unnamed;

public final class NodeSetters {
    public static final NodeFactory factory = UiNode::new;
    /** Nothing is laid out, so a node keeps no measure policy, locals or key hash. */
    public static final UpdateBlock setKeyHash = (node, value) -> { }, setPolicy = setKeyHash, setLocalMap = setKeyHash;
    public static final NodeSetter setModifier = (node, value) -> node.modifier = (ModifierChain) value;
}
