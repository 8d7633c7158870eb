/*
 * Resumption state for a suspending dispatch on owner: invokeStep stores the result, sets label's
 * sign bit, and re-enters owner.dispatch with this continuation.
 */
package unnamed;

public final class SuspendContinuation extends SuspendStep {
    public Object result;
    public int label;
    public final LinkRequest owner;

    public SuspendContinuation(LinkRequest owner, SuspendStep completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeStep(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner.dispatch(0L, 0L, this);
    }
}
