// Stand-in for Compose foundation's interaction that ends a PressStarted.
package unnamed;

public final class PressReleased implements UserInteraction {

    /**
     * The start is dropped, unlike Compose's PressInteraction.Release, which keeps it as press.
     */
    public PressReleased(PressStarted start) {
    }
}
