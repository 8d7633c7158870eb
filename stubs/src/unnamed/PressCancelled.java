// Stand-in for Compose foundation's interaction that ends a PressStarted.
package unnamed;

public final class PressCancelled implements UserInteraction {
    public final PressStarted start;

    public PressCancelled(PressStarted start) {
        this.start = start;
    }
}
