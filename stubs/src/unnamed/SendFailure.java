// Stand-in for kotlinx.coroutines' failed channel send result.
package unnamed;

public final class SendFailure {
    public final Throwable cause;

    public SendFailure(Throwable cause) {
        this.cause = cause;
    }
}
