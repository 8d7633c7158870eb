// Stand-in for Compose foundation's window-insets padding element; nothing is laid out, so its sides and insets are not kept.
package unnamed;

public final class TaggedElement {

    public TaggedElement(int sides, InsetsValue insets) {
    }
}
