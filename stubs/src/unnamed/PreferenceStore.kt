// Stand-in for AndroidX DataStore of Preferences: one named store kept in the app's SharedPreferences, edits one at a time.
package unnamed

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PreferenceStore(context: Context, name: String) {
    private val shared = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val mutex = Mutex()

    fun snapshot(): PrefsSnapshot = PrefsSnapshot(shared.all.mapKeys { PrefKey(it.key) })

    suspend fun edit(saver: SaveSessionTask): PrefsSnapshot = mutex.withLock {
        val prefs = MutablePrefs(HashMap(snapshot().values))
        saver.invoke(prefs)
        val editor = shared.edit().clear()
        for ((key, value) in prefs.values) {
            // Every value is saved as a string, unlike DataStore, which keeps each value's own
            // type.
            editor.putString(key.name, value?.toString())
        }
        editor.apply()
        prefs
    }
}
