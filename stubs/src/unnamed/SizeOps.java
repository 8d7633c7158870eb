// Stand-in for Compose UI's packed Size: width in the high 32 bits, height in the low, as floats.
package unnamed;

public final class SizeOps {
    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
