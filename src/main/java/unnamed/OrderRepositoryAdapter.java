/*
 * Holds one OrderRepository so it can be passed to whoever needs it.
 */
package unnamed;

/** Hands the order repository to the checkout presenter. */
public final class OrderRepositoryAdapter {
    public final OrderRepository repository;

    public OrderRepositoryAdapter(OrderRepository repository) {
        this.repository = repository;
    }
}
