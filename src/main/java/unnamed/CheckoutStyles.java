/*
 * One shared standard instance, passed and compared by reference.
 */
package unnamed;

/** The checkout styles the app picks from. */
public final class CheckoutStyles {
    public static final CheckoutStyle standard = new CheckoutStyle("standard");
}
