// Stand-in for Compose UI's packed ScaleFactor.
package unnamed;

public final class ScaleFactors {
    public static long of(float scaleX, float scaleY) {
        return ((long) Float.floatToRawIntBits(scaleX) << 32) | (Float.floatToRawIntBits(scaleY) & 0xFFFFFFFFL);
    }
}
