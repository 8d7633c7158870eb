// Stand-in for the Compose runtime's Updater.set, under the name some callers use.
package unnamed;

public final class UpdaterHelpers {
    public static void set(UiComposer composer, NodeSetter setter, Object value) {
        Updater.set(composer, setter, value);
    }
}
