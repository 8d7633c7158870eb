package unnamed;

/** Values kept by key for the checkout screen. */
public final class ValueStore {
}
