// Stand-in for AndroidX SavedState's SavedStateRegistryImpl: the state a saved-state registry keeps.
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class StateRegistryImpl {
    public final StateOwner owner;
    public final RegistryLock lock = new RegistryLock();
    public final LinkedHashMap<String, StateProvider> providers = new LinkedHashMap<>();
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
    public boolean allowingSave = true;

    public StateRegistryImpl(StateOwner owner) {
        this.owner = owner;
    }

    /**
     * A second call adds a second observer, where AndroidX throws because the registry is already
     * attached.
     */
    public void performAttach() {
        LifecycleTracker lifecycle = owner.lifecycle();
        if (lifecycle.state != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // Saving is allowed while started; once stopped, the state may already have been saved.
        lifecycle.addObserver((state, up) -> {
            if (up && state == LifecycleState.STARTED) {
                allowingSave = true;
            } else if (!up && state == LifecycleState.CREATED) {
                allowingSave = false;
            }
        });
        attached = true;
    }
}
