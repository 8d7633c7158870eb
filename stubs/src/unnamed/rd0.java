// Stand-in for Compose UI's Dp value helpers (equality and text form).
package unnamed;

public final class rd0 {
    public static boolean a(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static String b(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
