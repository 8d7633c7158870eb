// Stand-in for a Kotlin lambda class returning a captured value (the seed of generateSequence).
package unnamed;

public final class ValueSupplier {
    public final Object value;

    public ValueSupplier(int kind, Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
