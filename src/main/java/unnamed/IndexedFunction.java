/*
 * An immutable pair of a kind number and the object it works on.
 */
package unnamed;

/** A function object whose body is chosen by kind, over a captured target. */
public final class IndexedFunction {
    public final int kind;
    public final Object target;

    public IndexedFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
