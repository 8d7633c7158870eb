/*
 * Reads the session or the uid by running SessionRefresher over a snapshot of the preference
 * store.
 */
package unnamed

/** The analytics session and uid, kept in a preference store as JSON and text. */
class SessionStore(val dataStore: PreferenceStore, val serializer: JsonFormat) {
    /** The current session; one older than 30 minutes, or none, is replaced and saved. */
    suspend fun session(): Session = read(0) as Session

    /** The install's uid; none is replaced by a fresh one and saved. */
    suspend fun uid(): String = read(1) as String

    private suspend fun read(mode: Int): Any? {
        var result: Any? = null
        // The emitter keeps the last value emitted. If nothing is emitted, read returns null, and
        // the as-casts in session and uid then throw.
        SessionRefresher(object : Emitter {
            override suspend fun invoke(value: Any?) {
                result = value
            }
        }, this, mode).invoke(dataStore.snapshot())
        return result
    }
}
