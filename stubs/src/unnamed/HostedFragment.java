// Stand-in for AndroidX's Fragment: its tag, manager, parent and lifecycle state, moved by its FragmentStack.
package unnamed;

import android.os.Bundle;

public class HostedFragment {
    public HostedFragment parentFragment;
    public FragmentStack manager;
    public String tag;
    public LifecycleState state = LifecycleState.INITIALIZED;
    public FragmentStack children;

    public final boolean isAdded() {
        return manager != null && manager.added.contains(this);
    }

    public final FragmentStack parentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    /** The manager of this fragment's own child fragments, created on first use. */
    public final FragmentStack childManager() {
        if (children == null) {
            children = new FragmentStack();
            children.parent = this;
            children.host = manager == null ? null : manager.host;
            children.state = state;
        }
        return children;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /**
     * Moves this fragment one state at a time to target, calling each step's callbacks and telling
     * its manager's lifecycle dispatcher. Child fragments follow: after each step up, before each
     * step down.
     */
    public final void moveTo(LifecycleState target) {
        // Unlike AndroidX, no attach or view steps run and the fragment's own onStart, onPause and
        // onStop are never called; the dispatcher alone hears of those steps.
        while (state != target && state != LifecycleState.DESTROYED) {
            FlutterBridge dispatcher = manager.lifecycleDispatcher;
            if (target.compareTo(state) > 0) {
                switch (state) {
                    case INITIALIZED:
                        dispatcher.dispatchOnPreCreate(this, false);
                        onCreate(null);
                        state = LifecycleState.CREATED;
                        dispatcher.dispatchOnCreate(this, false);
                        break;
                    case CREATED:
                        state = LifecycleState.STARTED;
                        dispatcher.dispatchOnStart(this, false);
                        break;
                    default:
                        onResume();
                        state = LifecycleState.RESUMED;
                        dispatcher.dispatchOnResume(this, false);
                        break;
                }
                if (children != null) {
                    children.moveTo(state);
                }
            } else {
                LifecycleState next = state == LifecycleState.RESUMED ? LifecycleState.STARTED
                        : state == LifecycleState.STARTED ? LifecycleState.CREATED : LifecycleState.DESTROYED;
                if (children != null) {
                    children.moveTo(next);
                }
                switch (state) {
                    case RESUMED:
                        dispatcher.dispatchOnPause(this, false);
                        break;
                    case STARTED:
                        dispatcher.dispatchOnStop(this, false);
                        break;
                    case CREATED:
                        onDestroy();
                        dispatcher.dispatchOnDestroy(this, false);
                        dispatcher.dispatchOnDetach(this, false);
                        break;
                    default:
                        break;
                }
                state = next;
            }
        }
    }
}
