/*
 * A stateless singleton, reached through INSTANCE.
 */
package unnamed;

/** The checkout graph's card form destination. */
public final class CheckoutFormDestination {
    public static final CheckoutFormDestination INSTANCE = new CheckoutFormDestination();
}
