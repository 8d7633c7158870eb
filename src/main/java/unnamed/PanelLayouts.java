/*
 * Runs the panel content inside one replace group, and closes the group after the content returns.
 */
package unnamed;

/**
 * Lays out a panel: its content in a group of its own.
 */
public final class PanelLayouts {
    public static void panel(PanelState state, PanelContent content, UiComposer composer, int changed) {
        composer.startReplaceGroup(-1468306442);
        content.invoke(composer, 0);
        composer.end(false);
    }
}
