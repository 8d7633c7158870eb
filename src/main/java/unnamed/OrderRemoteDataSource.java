package unnamed;

import com.mercadopago.sdk.android.checkout.data.remote.service.OrderService;

/** Order calls to the API. */
public final class OrderRemoteDataSource {
    public final OrderService service;

    public OrderRemoteDataSource(OrderService service) {
        this.service = service;
    }
}
