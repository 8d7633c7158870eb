// Stand-in for Compose UI's stringResource: reads the app's string through the composition's context.
package unnamed;

public final class StringResources {
    public static String get(int id, UiComposer composer) {
        return composer.context.getResources().getString(id);
    }
}
