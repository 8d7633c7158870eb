// Stand-in for Kotlin's Pair as bundleOf takes it.
package unnamed;

public final class KeyValuePair {
}
