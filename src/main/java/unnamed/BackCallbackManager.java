/*
 * Routes back-button events to a stack of BackCallback entries, and runs a given Runnable when
 * none of them is enabled. On Android 13 and later, the constructor builds one platform
 * OnBackInvokedCallback whose handlers call back into this manager; on Android 14 and later it
 * uses the animated variant, with two event handlers as well as two action handlers. addCallback
 * ties a callback to an owner's lifecycle and keeps hasEnabledCallbacks current.
 * updateEnabledCallbacks registers or unregisters the platform callback with the dispatcher only
 * when that flag flips. The dispatch methods prefer activeCallback, or else the last enabled entry
 * in the deque.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.ListIterator;

public final class BackCallbackManager {
    /**
     * Callback picked when a back gesture started; when set, dispatch uses it instead of searching
     * the deque, and each dispatch clears it.
     */
    public BackCallback activeCallback;
    public final Runnable fallbackAction;
    public OnBackInvokedCallback backCallback;
    public OnBackInvokedDispatcher dispatcher;
    public final CallbackDeque callbacks = new CallbackDeque();
    /**
     * True while at least one deque entry is enabled; updateEnabledCallbacks compares against it
     * to detect a change.
     */
    public boolean hasEnabledCallbacks = false;
    /**
     * Whether backCallback is currently registered with dispatcher, so register and unregister
     * each happen once per transition.
     */
    public boolean callbackRegistered = false;

    public BackCallbackManager(Runnable fallbackAction) {
        this.fallbackAction = fallbackAction;

        // Below Android 13, backCallback stays null and updateDispatcherRegistration then does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                this.backCallback = AnimatedBackCallbacks.INSTANCE.create(
                        new BackEventHandler(this, 0),
                        new BackEventHandler(this, 1),
                        new BackActionHandler(this, 0),
                        new BackActionHandler(this, 1));
            } else {
                this.backCallback = BackCallbacks.INSTANCE.create(new BackActionHandler(this, 2));
            }
        }
    }

    public final void addCallback(LifecycleProvider owner, BackCallback callback) {
        // getClass on each argument throws NullPointerException for a null owner or callback.
        owner.getClass();
        callback.getClass();
        LifecycleTracker lifecycle = owner.lifecycle();
        // An owner that is already destroyed never gets the callback attached.
        if (lifecycle.state == LifecycleState.DESTROYED) {
            return;
        }
        LifecycleCallbackLink cancellable = new LifecycleCallbackLink(this, lifecycle, callback);
        callback.cancellables.add(cancellable);
        updateEnabledCallbacks();
        // The listener is installed after the first recount, so later enabled changes on the
        // callback re-run updateEnabledCallbacks.
        callback.enabledChangedListener = new MethodReference(0, this, BackCallbackManager.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 11);
    }

    public final void dispatchBackCancelled() {
        BackCallback topCallback = this.activeCallback;
        if (topCallback == null) {
            CallbackDeque deque = this.callbacks;
            // Walks from the tail backwards, so the most recently added enabled callback wins;
            // with entries A (enabled), B (disabled), C (disabled), the result is A.
            ListIterator listIterator = deque.listIterator(deque.size());
            while (true) {
                if (listIterator.hasPrevious()) {
                    Object obj = listIterator.previous();
                    if (((BackCallback) obj).enabled) {
                        topCallback = (BackCallback) obj;
                        break;
                    }
                } else {
                    topCallback = null;
                    break;
                }
            }
        }
        // Cleared before notifying, so the next dispatch searches the deque again.
        this.activeCallback = null;
        if (topCallback != null) {
            topCallback.onBackCancelled();
        }
    }

    public final void onBackPressed() {
        BackCallback topCallback = this.activeCallback;
        if (topCallback == null) {
            CallbackDeque deque = this.callbacks;
            ListIterator listIterator = deque.listIterator(deque.getSize());
            while (true) {
                if (listIterator.hasPrevious()) {
                    Object obj = listIterator.previous();
                    if (((BackCallback) obj).enabled) {
                        topCallback = (BackCallback) obj;
                        break;
                    }
                } else {
                    topCallback = null;
                    break;
                }
            }
        }
        this.activeCallback = null;
        if (topCallback != null) {
            topCallback.onBackPressed();
        } else {
            // With no enabled callback, back handling goes to the Runnable given to the
            // constructor.
            this.fallbackAction.run();
        }
    }

    public final void updateDispatcherRegistration(boolean enabled) {
        OnBackInvokedDispatcher dispatcher = this.dispatcher;
        // Without a dispatcher or a platform callback there is nothing to register, and
        // callbackRegistered stays unchanged.
        if (dispatcher == null) {
            return;
        }
        OnBackInvokedCallback callback = this.backCallback;
        if (callback == null) {
            return;
        }
        BackCallbacks backCallbacks = BackCallbacks.INSTANCE;
        // Only a change of state acts: enabling twice registers once, and disabling when not
        // registered does nothing.
        if (enabled && !this.callbackRegistered) {
            backCallbacks.register(dispatcher, 0, callback);
            this.callbackRegistered = true;
            return;
        }
        if (!enabled && this.callbackRegistered) {
            backCallbacks.unregister(dispatcher, callback);
            this.callbackRegistered = false;
        }
    }

    public final void updateEnabledCallbacks() {
        boolean wasEnabled = this.hasEnabledCallbacks;
        boolean enabled = false;
        CallbackDeque deque = this.callbacks;
        // An empty deque leaves enabled false without iterating.
        if (deque == null || !deque.isEmpty()) {
            Iterator it = deque.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((BackCallback) it.next()).enabled) {
                        enabled = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        this.hasEnabledCallbacks = enabled;
        // Registration is touched only when the any-enabled result changes and the platform has
        // the dispatcher API.
        if (enabled != wasEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            updateDispatcherRegistration(enabled);
        }
    }
}
