package unnamed;

/** The checkout graph's card form destination. */
public final class CheckoutFormDestination {
    public static final CheckoutFormDestination INSTANCE = new CheckoutFormDestination();

    @Override
    public String toString() {
        return "Form";
    }
}
