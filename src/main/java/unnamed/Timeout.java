/*
 * Tracks an optional absolute deadline in System.nanoTime units and a separate timeout length,
 * with chainable setters. throwIfReached checks both thread interruption and the deadline.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
    public static final NoOpTimeout NONE = new NoOpTimeout();
    public long deadlineNanoTime;
    public boolean hasDeadline;
    public long timeoutNanos;

    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0L;
        return this;
    }

    public long getDeadline() {
        if (this.hasDeadline) {
            return this.deadlineNanoTime;
        }
        // With no deadline set this goes to Failures.illegalState; the 0 return is reached only if
        // that call returns.
        Failures.illegalState("No deadline");
        return 0L;
    }

    public Timeout setDeadline(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public boolean isDeadlineSet() {
        return this.hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        // Subtracting before comparing keeps the check correct when nanoTime values wrap, which is
        // the standard way to compare that clock.
        if (this.hasDeadline && this.deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public Timeout setTimeoutMillis(long timeoutMillis) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Negative values are rejected; 250 ms becomes 250,000,000 ns, and 0 is stored as 0.
        if (timeoutMillis < 0) {
            Failures.illegalArgument(StringUtil.join("timeout < 0: ", timeoutMillis));
            return null;
        }
        this.timeoutNanos = timeUnit.toNanos(timeoutMillis);
        return this;
    }
}
