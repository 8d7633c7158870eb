// Stand-in for kotlinx-coroutines' CancellableContinuation: resumes its delegate once, at once if already resumed.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job

class CancellableTask(val resumeMode: Int, val delegate: Continuation<Any?>) : Continuation<Any?> {
    private var result: Result<Any?>? = null
    private var suspended = false

    override val context: CoroutineContext
        get() = delegate.context

    /** Fails the wait when the waiting coroutine's job is cancelled. */
    fun prepare() {
        context[Job]?.invokeOnCompletion { cause -> if (cause != null) resumeWith(Result.failure(cause)) }
    }

    fun awaitResult(): Any? = synchronized(this) {
        val ready = result
        if (ready == null) {
            suspended = true
            COROUTINE_SUSPENDED
        } else {
            ready.getOrThrow()
        }
    }

    /**
     * A later resume is dropped silently here and the delegate resumes on the calling thread;
     * kotlinx throws unless cancelled, and dispatches by resumeMode.
     */
    override fun resumeWith(result: Result<Any?>) {
        val forward = synchronized(this) {
            if (this.result != null) return
            this.result = result
            suspended
        }
        if (forward) delegate.resumeWith(result)
    }
}
