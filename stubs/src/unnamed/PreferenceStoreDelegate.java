// Stand-in for AndroidX DataStore's preferencesDataStore(name) property delegate: one store per process.
package unnamed;

import android.content.Context;

public final class PreferenceStoreDelegate {
    public final String name;
    private PreferenceStore store;

    public PreferenceStoreDelegate(String name) {
        this.name = name;
    }

    public synchronized PreferenceStore getValue(Context thisRef, Object property) {
        if (store == null) {
            store = new PreferenceStore(thisRef.getApplicationContext(), name);
        }
        return store;
    }
}
