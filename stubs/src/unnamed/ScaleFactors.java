// Stand-in for Compose UI's packed ScaleFactor.
package unnamed;

public final class ScaleFactors {
    public static long of(float scaleX, float scaleY) {
        return PackedOffsets.pack(scaleX, scaleY);
    }
}
