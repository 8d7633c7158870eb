/*
 * A Function0 run when the checkout screen is dismissed. Only kind 3 acts; any other kind returns
 * Unit and does nothing.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The checkout screen's dismissal: kind 3 finishes the activity. */
public final class CheckoutCallback implements Function0<Unit> {
    public final int kind;
    public final Activity activity;

    public CheckoutCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        if (kind == 3) {
            // finish is posted to the UI thread, so invoke may be called from any thread.
            activity.runOnUiThread(activity::finish);
        }
        return Unit.INSTANCE;
    }
}
