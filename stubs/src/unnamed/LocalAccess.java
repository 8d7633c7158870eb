// Stand-in for Compose UI's currentValueOf(local) from a modifier node.
package unnamed;

public final class LocalAccess {
    public static Object currentValue(NodeBase node, CompositionLocalRef local) {
        return node.locals.containsKey(local) ? node.locals.get(local) : local.defaultValue.invoke();
    }
}
