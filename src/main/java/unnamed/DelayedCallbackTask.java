/*
 * A scheduled task that, when run, resumes its continuation directly on its dispatcher with Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DelayedCallbackTask extends ScheduledTask
{
    public final LoopDispatcher dispatcher;
    public final ResumableContinuation continuation;

    public DelayedCallbackTask(final LoopDispatcher dispatcher, final long nanoTime, final ResumableContinuation continuation) {
        super();
        this.dispatcher = dispatcher;
        this.nanoTime = nanoTime;
        // heapIndex starts at -1, a value no array slot has.
        this.heapIndex = -1;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        this.continuation.resumeDirectly(this.dispatcher, Unit.INSTANCE);
    }

    /**
     * The base description is followed by the continuation.
     */
    @Override
    public final String toString() {
        return super.toString() + this.continuation;
    }
}
