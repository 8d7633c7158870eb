// Stand-in for the cancellation cause Compose UI gives a finished pointer timeout.
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationSignals {
    public static final CancellationException timeout = new CancellationException("Pointer input timeout no longer needed");
}
