// Stand-in for Compose UI's Color: black and copy-with-alpha on packed sRGB colours.
package unnamed;

public final class Colors {
    public static final long BLACK = 0xFF000000L << 32;

    public static long copy(long color, float alpha) {
        long rgb = (color >>> 32) & 0x00FFFFFFL;
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ((a << 24) | rgb) << 32;
    }
}
