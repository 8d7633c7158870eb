package unnamed;

/** What the checkout presenter is started with. */
public class CheckoutInput {
}
