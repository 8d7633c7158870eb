// Stand-in for Compose foundation's interaction that ends a FocusGained.
package unnamed;

public final class FocusLost implements UserInteraction {

    /**
     * Drops start, unlike Compose's FocusInteraction.Unfocus, which keeps it as focus.
     */
    public FocusLost(FocusGained start) {
    }
}
