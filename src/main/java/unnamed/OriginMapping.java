/*
 * Indexed by origin ordinal: ordinal 0 gives 1, and ordinal 1 gives 2.
 */
package unnamed;

/** Branch per record origin, by ordinal: the SDK's reads the primary level, the app's the secondary. */
public final class OriginMapping {
    public static final int[] table = {1, 2};
}
