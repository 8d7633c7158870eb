// Stand-in for Compose's internal error report, under this source's short name.
package unnamed;

public final class y {
    public static void p(String message) {
        android.util.Log.e("Compose", message);
    }
}
