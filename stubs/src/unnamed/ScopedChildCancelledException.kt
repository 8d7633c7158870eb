// Stand-in for kotlinx-coroutines' ChildCancelledException of a latest-value flow.
package unnamed

import java.util.concurrent.CancellationException

class ScopedChildCancelledException(message: String) : CancellationException(message)
