/*
 * A stateless singleton, reached through INSTANCE.
 */
package unnamed;

/** The checkout's navigation graph route. */
public final class CheckoutGraph {
    public static final CheckoutGraph INSTANCE = new CheckoutGraph();
}
