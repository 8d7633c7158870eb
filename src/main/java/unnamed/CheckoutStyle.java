/*
 * Immutable, and it defines no equals, so two styles compare by identity.
 */
package unnamed;

/** A named look of the checkout screen. */
public final class CheckoutStyle {
    public final String name;

    public CheckoutStyle(String name) {
        this.name = name;
    }
}
