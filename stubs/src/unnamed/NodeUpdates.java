// Stand-in for Compose UI's layout emit: sets measure policy and local map, hands back the key-hash setter.
package unnamed;

public final class NodeUpdates {
    public static UpdateBlock applyMeasurePolicy(UiNodeFactory factory, UiComposer composer, MeasurePolicyRef policy, UiComposer target, LocalValueMap localMap) {
        Updater.set(target, NodeSetters.setPolicy, policy);
        Updater.set(target, NodeSetters.setLocalMap, localMap);
        return NodeSetters.setKeyHash;
    }
}
