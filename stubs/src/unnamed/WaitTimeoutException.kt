// Stand-in for Compose UI's PointerEventTimeoutCancellationException.
package unnamed

import java.util.concurrent.CancellationException

class WaitTimeoutException(val timeoutMillis: Long) : CancellationException("Timed out waiting for $timeoutMillis ms")
