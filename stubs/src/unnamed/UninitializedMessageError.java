// Stand-in for protobuf-lite's UninitializedMessageException.
package unnamed;

public final class UninitializedMessageError extends RuntimeException {
    public UninitializedMessageError() {
        super("Message was missing required fields.");
    }
}
