// Stand-in for the ripple node's attach block: collects its interaction source into press/hover/focus counts.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RippleAttachBlock(val effect: RippleEffect, val completion: Continuation<Any?>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        effect.owner.interactions.collect(ScopedChildWatcher(IntBox(), IntBox(), IntBox(), effect, 2))
    }
}
