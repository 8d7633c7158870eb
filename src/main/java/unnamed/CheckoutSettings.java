/*
 * Mutable fields with no defaults; both are null until someone sets them.
 */
package unnamed;

/** The checkout's look, set before the checkout screen starts: its style and theme mode. */
public final class CheckoutSettings {
    public CheckoutStyle style;
    public ThemeMode themeMode;
}
