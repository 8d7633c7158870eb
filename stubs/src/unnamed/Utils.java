// Stand-in for the Kotlin/runtime precondition helpers.
package unnamed;

public final class Utils {
    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Adds the entry to the chain and returns the chain, as a builder's add call does. */
    public static ConverterChain chain(ConverterChain chain, Object entry) {
        chain.entries.add(entry);
        return chain;
    }
}
