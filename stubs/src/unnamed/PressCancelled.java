// Stand-in for Compose foundation's interaction that ends a PressStarted.
package unnamed;

public final class PressCancelled implements UserInteraction {

    /**
     * The start is dropped, unlike Compose's PressInteraction.Cancel, which keeps it as press.
     */
    public PressCancelled(PressStarted start) {
    }
}
