/*
 * Converts each value for the downstream collector, with mode choosing the conversion. Every
 * branch casts value unchecked, so an upstream type that does not match the mode throws
 * ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SuspendingAction(val downstream: FlowCollector<Any?>, val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                downstream.emit(Unit)
            }
            1 -> {
                val it = value as Identifier
                downstream.emit(it.value)
            }
            2 -> {
                val pref = value as StoreState
                // Only StoreData reaches downstream. A read failure rethrows its own exception,
                // and the other two states throw IllegalStateException.
                when (pref) {
                    is StoreReadFailure -> throw pref.failure
                    is StoreData -> downstream.emit(pref.value)
                    is StoreUninitialized, is StoreFinal ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            3 -> {
                val pref = value as Identifier

                downstream.emit(if (pref.value.isEmpty()) Identifier("UNKNOWN") else pref)
            }
            4 -> {
                val it = value as Response<*>
                // Any status outside 200 to 299 throws with the error body text, or "Error" when
                // there is none. A successful response emits its body, which may be null.
                if (!it.isSuccessful) {
                    throw ApiErrorException(it.errorBody()?.string() ?: "Error")
                }
                downstream.emit(it.body())
            }
            else -> {
                val it = value as String
                downstream.emit(Identifier(it))
            }
        }
    }

}
