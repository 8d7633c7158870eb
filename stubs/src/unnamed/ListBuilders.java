// Stand-in for Kotlin's buildList finishing step (the built list is the builder itself).
package unnamed;

public final class ListBuilders {
    public static ListBuilder build(ListBuilder builder) {
        // The list stays writable here, while Kotlin's buildList marks its builder read-only, so
        // later writes throw UnsupportedOperationException.
        return builder;
    }
}
