// Stand-in for a coroutine job whose start runs its suspending body with the caller's continuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ConsumerJob(val body: suspend () -> Any?) {
    /** Runs the body; returns COROUTINE_SUSPENDED if it suspended, else its result. */
    fun start(completion: Continuation<Any?>): Any? = body.startCoroutineUninterceptedOrReturn(completion)
}
