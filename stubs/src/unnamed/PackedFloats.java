// Stand-in for Compose UI's packed two-float values, under the name some callers use.
package unnamed;

public final class PackedFloats {
    public static long pack(float first, float second) {
        return PackedOffsets.pack(first, second);
    }
}
