// Stand-in for Kotlin's Pair as AndroidX's bundleOf takes it: a key and its value.
package unnamed;

public final class ValuePair {
    public final String first;
    public final Object second;

    public ValuePair(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
