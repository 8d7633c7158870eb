/*
 * table[ordinal] picks the branch; for example, ordinal 2 gives branch 3.
 */
package unnamed;

/** Branch per dispatch level, by ordinal: off, send, send and report failure. */
public final class LevelMapping {
    public static final int[] table = {1, 2, 3};
}
