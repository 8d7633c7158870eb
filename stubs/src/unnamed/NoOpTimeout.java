// Stand-in for Okio's Timeout.NONE: a timeout that never times out and ignores settings.
package unnamed;

public final class NoOpTimeout extends Timeout {
    @Override
    public Timeout setTimeoutMillis(long timeoutMillis) {
        return this;
    }

    @Override
    public Timeout setDeadline(long deadlineNanoTime) {
        return this;
    }

    @Override
    public void throwIfReached() {
    }
}
