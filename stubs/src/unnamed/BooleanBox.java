// Stand-in for Kotlin's Ref.BooleanRef: a captured mutable boolean.
package unnamed;

public final class BooleanBox {
    public boolean element;
}
