// Stand-in for Compose's TextRange, packed as start << 32 | end, under this source's short name.
package unnamed;

public final class rv2 {
    public static long b(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static boolean a(long range, long other) {
        return range == other;
    }
}
