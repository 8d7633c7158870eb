package unnamed

import retrofit2.Response

class SuspendingAction(val delaySynchronization: gm0, val mode: Int) : gm0 {
    override suspend fun k(value: Any?) {
        // The mode chosen at construction fixes how value is converted before forwarding; a value
        // of the wrong type throws ClassCastException.
        when (mode) {
            0 -> {
                delaySynchronization.k(Unit)
            }
            1 -> {
                val it = value as Identifier
                delaySynchronization.k(it.value)
            }
            2 -> {
                val pref = value as mq2
                when (pref) {
                    is i82 -> throw pref.b
                    is h80 -> delaySynchronization.k(pref.b)
                    is fl0, is t03 ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            3 -> {
                val pref = value as Identifier

                // An empty identifier is replaced by "UNKNOWN", so the receiver never gets an
                // empty value here.
                delaySynchronization.k(if (pref.value.isEmpty()) Identifier("UNKNOWN") else pref)
            }
            4 -> {
                val it = value as Response<*>
                // A non-2xx response throws with the error body text, or "Error" when there is no
                // body.
                if (!it.isSuccessful) {
                    throw ApiErrorException(it.errorBody()?.string() ?: "Error")
                }
                delaySynchronization.k(it.body())
            }
            else -> {
                val it = value as String
                delaySynchronization.k(Identifier(it))
            }
        }
    }

}
