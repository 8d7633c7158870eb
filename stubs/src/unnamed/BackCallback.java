// Stand-in for AndroidX Activity's OnBackPressedCallback.
package unnamed;

import android.window.BackEvent;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackCallback {
    /**
     * Assigning this field directly skips enabledChangedListener; only setEnabled notifies it,
     * while AndroidX's isEnabled setter always notifies.
     */
    public boolean enabled;
    public final CopyOnWriteArrayList<LifecycleCallbackLink> cancellables = new CopyOnWriteArrayList<>();
    public MethodReference enabledChangedListener;

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabledChangedListener != null) {
            enabledChangedListener.invoke();
        }
    }

    /** Detaches this callback from every dispatcher it was added to. */
    public final void remove() {
        for (LifecycleCallbackLink link : cancellables) {
            link.cancel();
        }
    }

    public void onBackStarted(BackEvent event) {
    }

    public void onBackProgressed(BackEvent event) {
    }

    public void onBackCancelled() {
    }

    public abstract void onBackPressed();
}
