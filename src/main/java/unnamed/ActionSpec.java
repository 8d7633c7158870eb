/*
 * Holds one message-card action as immutable public fields set once by the constructor; onClick is
 * the Thunk the card runs, and kind is kept as given.
 */
package unnamed;

/**
 * The action of a message card: its label, style, icon and what it runs.
 */
public final class ActionSpec {
    public final String label;
    public final Object style;
    public final Object icon;
    public final Thunk onClick;
    public final int kind;

    public ActionSpec(String label, Object style, Object icon, Thunk onClick, int kind) {
        this.label = label;
        this.style = style;
        this.icon = icon;
        this.onClick = onClick;
        this.kind = kind;
    }
}
