// Stand-in for Kotlin's SuspendLambda base: runs its state machine p() on resume and resumes its completion with the outcome.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class ps2(arity: Int, val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** create: a fresh lambda instance bound to the argument and completion. */
    abstract fun l(value: Any?, completion: Continuation<*>?): Continuation<*>

    /** invokeSuspend: the state machine; returns COROUTINE_SUSPENDED or the result. */
    abstract fun p(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = p(result.getOrThrow())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
