// Stand-in for a Kotlin lambda class returning a captured value (the seed of generateSequence).
package unnamed;

public final class ValueSupplier {
    public final int kind;
    public final Object value;

    public ValueSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
