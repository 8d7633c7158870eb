// Stand-in for compiler-generated helpers: Compose UI's key-hash update of an emitted node, Kotlin's stored enum ordinals.
package unnamed;

public final class Helpers {
    public static void applyKeyHash(int hash, UiComposer composer, int value, NodeSetter setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** The ordinal of an enum value the compiler stored as ordinal + 1. */
    public static int ordinal(int tag) {
        return tag - 1;
    }
}
