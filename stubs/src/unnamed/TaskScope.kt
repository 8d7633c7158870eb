// Stand-in for kotlinx-coroutines' CoroutineScope, under the name this source gives it.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

open class TaskScope(override val coroutineContext: CoroutineContext) : CoroutineScope
