// Stand-in for Compose UI's semantics modifier: runs the block on a property map kept in the chain.
package unnamed;

import java.util.LinkedHashMap;

public final class SemanticsHelper {
    public static UiModifier semantics(ModifierChain modifier, boolean mergeDescendants, UnaryFunction block) {
        LinkedHashMap<String, Object> properties = new LinkedHashMap<>();
        properties.put("mergeDescendants", mergeDescendants);
        // The block runs at once, where Compose runs it later, when the semantics are applied.
        block.invoke(properties);
        return modifier.then(new ModifierChain.Element("semantics", properties));
    }
}
