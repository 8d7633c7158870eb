/*
 * A suspending edit body that writes one preference key.
 */
package unnamed

/** Writes a value into an edit of the store's preferences: mode 0 the session as JSON, else the uid. */
class SaveSessionTask(val store: SessionStore, val value: Any?, completion: Any?, val mode: Int) : suspend (MutablePrefs) -> Unit {
    override suspend fun invoke(prefs: MutablePrefs) {
        if (mode == 0) {
            // The session is stored as the serializer's JSON text under "session_id".
            prefs[PrefKey("session_id")] = store.serializer.encode(value)
        } else {
            // Any mode other than 0 stores the value as it is under "uid".
            prefs[PrefKey("uid")] = value
        }
    }
}
