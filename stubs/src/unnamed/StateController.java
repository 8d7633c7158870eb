// Stand-in for AndroidX SavedState's SavedStateRegistryController: builds the registry and restores and saves it.
package unnamed;

import android.os.Bundle;

public final class StateController {
    public final Object registry;

    public StateController(StateOwner owner) {
        registry = new FlutterBridge(new StateRegistryImpl(owner), 24);
    }

    public void performRestore(Bundle savedState) {
        ((FlutterBridge) registry).performRestore(savedState);
    }

    public void performSave(Bundle outState) {
        ((FlutterBridge) registry).performSave(outState);
    }
}
