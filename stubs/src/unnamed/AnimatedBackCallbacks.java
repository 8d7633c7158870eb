// Stand-in for AndroidX Activity's API 34 animated back callback helper.
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

public final class AnimatedBackCallbacks {
    public static final AnimatedBackCallbacks INSTANCE = new AnimatedBackCallbacks();

    public OnBackInvokedCallback create(BackEventHandler onStarted, BackEventHandler onProgressed,
                                        BackActionHandler onInvoked, BackActionHandler onCancelled) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent event) {
                onStarted.accept(event);
            }

            @Override
            public void onBackProgressed(BackEvent event) {
                onProgressed.accept(event);
            }

            @Override
            public void onBackInvoked() {
                onInvoked.run();
            }

            @Override
            public void onBackCancelled() {
                onCancelled.run();
            }
        };
    }
}
