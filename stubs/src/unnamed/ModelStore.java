// Stand-in for AndroidX Lifecycle's ViewModelStore: view models by key, dropped on clear.
package unnamed;

import java.util.HashMap;

public class ModelStore {
    public final HashMap<String, Object> models = new HashMap<>();

    public void clear() {
        // Unlike ViewModelStore, clearing here never calls each view model's clear first.
        models.clear();
    }
}
