package unnamed;

/** A component built anew for every lookup. */
public final class FactoryComponent {
}
