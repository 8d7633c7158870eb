/*
 * The Purpose variant that carries the OrderData to pay.
 */
package unnamed;

/** A checkout that pays an existing order. */
public final class PaymentFlowConfig implements Purpose {
    public final OrderData order;

    public PaymentFlowConfig(OrderData order) {
        this.order = order;
    }
}
