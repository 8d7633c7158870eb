// Stand-in for kotlinx.coroutines' CancellableContinuation as used by delayed tasks.
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public final class ResumableContinuation {
    public final CancellableContinuation delegate;

    public ResumableContinuation(CancellableContinuation delegate) {
        this.delegate = delegate;
    }

    /** Resumes in the current frame when already running on the dispatcher. */
    public void resumeDirectly(LoopDispatcher dispatcher, Object value) {
        delegate.resumeUndispatched(dispatcher, value);
    }
}
