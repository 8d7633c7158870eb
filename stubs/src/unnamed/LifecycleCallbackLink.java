// Stand-in for AndroidX Activity's lifecycle-aware back callback link: the callback takes part while its owner is started.
package unnamed;

public final class LifecycleCallbackLink implements LifecycleTracker.Observer {
    public final BackCallbackManager manager;
    public final LifecycleTracker lifecycle;
    public final BackCallback callback;
    public boolean added;

    public LifecycleCallbackLink(BackCallbackManager manager, LifecycleTracker lifecycle, BackCallback callback) {
        this.manager = manager;
        this.lifecycle = lifecycle;
        this.callback = callback;
        lifecycle.addObserver(this);
    }

    @Override
    public void onMoved(LifecycleState state, boolean up) {
        if (up && state == LifecycleState.STARTED && !added) {
            manager.callbacks.add(callback);
            added = true;
            manager.updateEnabledCallbacks();
        } else if (!up && state == LifecycleState.CREATED) {
            removeFromManager();
        } else if (state == LifecycleState.DESTROYED) {
            cancel();
        }
    }

    public void cancel() {
        lifecycle.removeObserver(this);
        callback.cancellables.remove(this);
        removeFromManager();
    }

    private void removeFromManager() {
        if (!added) {
            return;
        }
        added = false;
        manager.callbacks.remove(callback);
        if (manager.activeCallback == callback) {
            manager.activeCallback = null;
        }
        manager.updateEnabledCallbacks();
    }
}
