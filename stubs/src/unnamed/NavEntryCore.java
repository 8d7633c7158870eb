// Stand-in for AndroidX Navigation's back stack entry state: arguments, lifecycle and saved-state registry.
package unnamed;

import android.os.Bundle;

public final class NavEntryCore implements StateOwner {
    public final Bundle arguments;
    public final LifecycleTracker lifecycle = new LifecycleTracker();
    public final StateController savedStateController = new StateController(this);

    public NavEntryCore(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments == null ? null : new Bundle(arguments);
    }

    @Override
    public LifecycleTracker lifecycle() {
        return lifecycle;
    }
}
