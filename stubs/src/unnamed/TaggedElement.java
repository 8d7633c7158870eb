// Stand-in for Compose foundation's window-insets padding element (sides mask and insets).
package unnamed;

public final class TaggedElement {
    public final int sides;
    public final InsetsValue insets;

    public TaggedElement(int sides, InsetsValue insets) {
        this.sides = sides;
        this.insets = insets;
    }
}
