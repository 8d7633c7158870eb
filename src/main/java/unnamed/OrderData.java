/*
 * Holds an order id and its client token; being Serializable lets it travel inside a Serializable
 * Purpose such as PaymentFlowConfig.
 */
package unnamed;

import java.io.Serializable;

/** The order a checkout pays and the client token that authorizes it. */
public final class OrderData implements Serializable {
    public final String orderId;
    public final String clientToken;

    public OrderData(String orderId, String clientToken) {
        this.orderId = orderId;
        this.clientToken = clientToken;
    }
}
