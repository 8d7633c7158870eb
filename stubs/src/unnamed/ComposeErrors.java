// Stand-in for Compose's internal error report.
package unnamed;

public final class ComposeErrors {
    public static void report(String message) {
        android.util.Log.e("Compose", message);
    }
}
