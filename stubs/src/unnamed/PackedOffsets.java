// Stand-in for Compose UI's packed two-float values (Offset, Size): first float in the high 32 bits.
package unnamed;

public final class PackedOffsets {
    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
