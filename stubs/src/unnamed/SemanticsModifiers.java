// Stand-in for Compose UI's semantics modifier, under the name some callers use.
package unnamed;

public final class SemanticsModifiers {
    public static UiModifier semantics(UiModifier modifier, boolean mergeDescendants, UnaryFunction block) {
        return SemanticsHelper.semantics(modifier, mergeDescendants, block);
    }
}
