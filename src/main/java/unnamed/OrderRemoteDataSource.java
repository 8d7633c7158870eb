/*
 * Wraps OrderService for the order payment call, building the authorization header and the request
 * body from plain strings.
 */
package unnamed;

import com.mercadopago.sdk.android.checkout.data.remote.service.OrderService;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

/** Order calls to the API. */
public final class OrderRemoteDataSource {
    public final OrderService service;

    public OrderRemoteDataSource(OrderService service) {
        this.service = service;
    }

    /** Pays the order with the card token in one installment, the client token as the bearer; a suspending call. */
    public Object process(String orderId, String clientToken, String token, Continuation<? super Response<Object>> continuation) {
        // For client token "abc" the header reads "Bearer abc"; the returned value is the suspend
        // call's Response or its suspension marker.
        return service.process(orderId, "Bearer " + clientToken, new ProcessRequest(token, 1), continuation);
    }
}
