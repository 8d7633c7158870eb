// Stand-in for Compose UI's Color value helpers on packed sRGB colours (text form, equality).
package unnamed;

public final class ColorOps {
    public static final int hashSeed = 31;

    public static String describe(long color) {
        // The low colour-space bits are ignored here, so every colour prints as sRGB, unlike
        // Compose.
        long argb = color >>> 32;
        return "Color(" + ((argb >> 16) & 0xFF) / 255f + ", " + ((argb >> 8) & 0xFF) / 255f + ", " + (argb & 0xFF) / 255f
                + ", " + ((argb >> 24) & 0xFF) / 255f + ", sRGB IEC61966-2.1)";
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
