/*
 * A two-argument suspend lambda that starts consumerJob once and completes with Unit. invoke
 * builds a fresh instance through create, carrying consumerJob and mode over, and runs it from
 * label 0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class CollectAction(
    val consumerJob: ConsumerJob,
    completion: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point: 0 before the call, 1 after it
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>)
            as CollectAction).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> = CollectAction(
        consumerJob,
        completion as Continuation<Any?>?,
        mode
    )

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                // Set before the call so that a resume after consumerJob.start suspends lands in
                // branch 1 and finishes, instead of starting the job a second time.
                label = 1
                if (consumerJob.start(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
