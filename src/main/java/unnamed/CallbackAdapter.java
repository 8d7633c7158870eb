/*
 * Calls the CallResult exactly once per outcome, testing for failure before cancellation; every
 * other outcome, null included, counts as success and is passed as its toString or as null.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answers a channel call with a checkout's outcome: a failure as an error, a cancellation as an error whose details are
 * the card form's field checks, any other outcome as success.
 */
public final class CallbackAdapter implements Function1<Object, Unit> {
    // The card form numbers its fields from 1 in this order.
    private static final String[] FIELDS = {"", "cardNumber", "cardholder", "expiry", "securityCode", "document"};

    public final CallResult result;

    public CallbackAdapter(int kind, CallResult result) {
        this.result = result;
    }

    @Override
    public Unit invoke(Object outcome) {
        if (outcome instanceof CheckoutFailure) {
            CheckoutError error = ((CheckoutFailure) outcome).getError();
            result.error(error.getCode(), error.getMessage(), null);
        } else if (outcome instanceof CancelledResult) {
            LinkedHashMap<String, String> checks = new LinkedHashMap<>();
            for (FieldCheck check : ((CancelledResult) outcome).getDetails().getChecks()) {
                // The check's field number indexes FIELDS, so it must lie in 0 to 5; a repeated
                // field overwrites its status but keeps its first place. Example: field 4 whose
                // status is the object Filled maps securityCode to Filled.
                checks.put(FIELDS[check.getField()], check.getStatus().getClass().getSimpleName());
            }
            result.error("cancelled", "Pagamento cancelado.", checks);
        } else {
            result.success(outcome == null ? null : outcome.toString());
        }
        return Unit.INSTANCE;
    }
}
