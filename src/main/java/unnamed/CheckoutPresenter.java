/*
 * Holds the collaborators the checkout presenter is built with and pays an order through the order
 * repository. pay is a suspending call in continuation-passing form. It forwards the caller's
 * Continuation to the repository's process and returns whatever process returns: either the
 * result, or the marker that the call suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** The checkout screen's presenter and the parts it works with. */
public final class CheckoutPresenter {
    public final CheckoutInput input;
    public final CardFormInteractor interactor;
    public final IndexedFunction repositoryFunction;
    public final IndexedCallback callback;
    public final OrderRepositoryAdapter orders;
    public final DeviceInfoReader deviceInfo;

    public CheckoutPresenter(CheckoutInput input, CardFormInteractor interactor, IndexedFunction repositoryFunction,
                             IndexedCallback callback, OrderRepositoryAdapter orders, DeviceInfoReader deviceInfo) {
        this.input = input;
        this.interactor = interactor;
        this.repositoryFunction = repositoryFunction;
        this.callback = callback;
        this.orders = orders;
        this.deviceInfo = deviceInfo;
    }

    /** Pays the input's order with the card token and answers the checkout's outcome; a suspending call. */
    public Object pay(String token, Continuation<Object> continuation) {
        // The order id and client token come from the input the presenter was built with, so one
        // presenter only ever pays that one order.
        return orders.repository.process(input.order.orderId, input.order.clientToken, token, continuation);
    }
}
