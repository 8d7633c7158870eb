// Stand-in for the Compose runtime's Updater.set: sets a node property when it is new or changed.
package unnamed;

public final class Updater {
    public static void set(UiComposer composer, NodeSetter setter, Object value) {
        if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
