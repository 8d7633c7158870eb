package unnamed;

/** The checkout's orders. */
public final class OrderRepository {
}
