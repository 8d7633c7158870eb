// Stand-in for Compose foundation's interaction that ends a HoverEntered.
package unnamed;

public final class HoverExited implements UserInteraction {

    /**
     * The start interaction is dropped here, unlike Compose's HoverInteraction.Exit, which keeps
     * it as enter.
     */
    public HoverExited(HoverEntered start) {
    }
}
