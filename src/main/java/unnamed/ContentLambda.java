/*
 * A composable-style function that renders ScreenContent. The first argument must be a UiComposer
 * and the second a Number holding the change flags.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The checkout screen's content (kind 1): the screen composed for the activity's configuration. */
public final class ContentLambda implements Function2<Object, Object, Object> {
    public ContentLambda(Activity activity, CheckoutConfiguration configuration, int kind) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A second argument that is not a Number throws ClassCastException; otherwise its int
        // value is passed on unchanged.
        ScreenContent.render(((Number) changed).intValue(), (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
