// Stand-in for Compose UI's Dp value helpers (equality and text form).
package unnamed;

public final class Dp {
    public static boolean equal(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static String text(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
