// Stand-in for Compose's TextRange, packed as start << 32 | end.
package unnamed;

public final class TextRange {
    public static long pack(int start, int end) {
        // Negative start or end is not rejected here, unlike Compose's TextRange.
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static boolean equal(long range, long other) {
        return range == other;
    }
}
