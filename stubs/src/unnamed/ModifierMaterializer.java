// Stand-in for the Compose runtime's materialize of a modifier, under the name some callers use.
package unnamed;

public final class ModifierMaterializer {
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return (UiModifier) IndexChecks.materialize(composer, modifier);
    }
}
