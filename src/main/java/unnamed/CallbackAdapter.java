package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Answers a channel call with a checkout's outcome: a failure or a cancellation as an error, any other outcome as success. */
public final class CallbackAdapter implements Function1<Object, Unit> {
    public final int kind;
    public final CallResult result;

    public CallbackAdapter(int kind, CallResult result) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public Unit invoke(Object outcome) {
        if (outcome instanceof CheckoutFailure) {
            CheckoutError error = ((CheckoutFailure) outcome).getError();
            result.error(error.getCode(), error.getMessage(), null);
        } else if (outcome instanceof CancelledResult) {
            result.error("cancelled", "Pagamento cancelado.", null);
        } else {
            result.success(outcome == null ? null : outcome.toString());
        }
        return Unit.INSTANCE;
    }
}
