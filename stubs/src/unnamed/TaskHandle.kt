// Stand-in for kotlinx-coroutines' Job handle of a launched block.
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class TaskHandle(val job: Job) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)

    suspend fun join() = job.join()
}
