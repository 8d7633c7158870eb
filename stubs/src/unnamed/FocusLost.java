// Stand-in for Compose foundation's interaction that ends a FocusGained.
package unnamed;

public final class FocusLost implements UserInteraction {
    public final FocusGained start;

    public FocusLost(FocusGained start) {
        this.start = start;
    }
}
