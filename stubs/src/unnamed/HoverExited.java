// Stand-in for Compose foundation's interaction that ends a HoverEntered.
package unnamed;

public final class HoverExited implements UserInteraction {
    public final HoverEntered start;

    public HoverExited(HoverEntered start) {
        this.start = start;
    }
}
