// Stand-in for Tink's PrimitiveWrapper: wraps primitives of its input class.
package unnamed;

public interface PrimitiveAdapter {
    Class<?> inputClass();
}
