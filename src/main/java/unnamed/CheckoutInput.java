/*
 * An immutable holder of the order to pay; the class is not final.
 */
package unnamed;

/** What the checkout presenter is started with: the order it pays. */
public class CheckoutInput {
    public final OrderData order;

    public CheckoutInput(OrderData order) {
        this.order = order;
    }
}
