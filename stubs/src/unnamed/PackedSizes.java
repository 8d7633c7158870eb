// Stand-in for Compose UI's Size accessors on a packed two-float value.
package unnamed;

public final class PackedSizes {
    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
