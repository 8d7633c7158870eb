package unnamed;

/** The checkout screen's composable content: one group of its own in the composition. */
public final class ScreenContent {
    public static void render(int changed, UiComposer composer) {
        composer.startReplaceGroup(1507432195);
        if ((changed & 1) == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        }
        composer.end(false);
    }
}
