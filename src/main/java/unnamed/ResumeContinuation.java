package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends SuspendFrame {

    public Object value;
    public ScopedChildWatcher target;
    public Object result;
    public final ScopedChildWatcher host;

    public int stateIndex;

    public ResumeContinuation(ScopedChildWatcher host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        result = data;
        // Setting the sign bit marks this frame as resumed, so host.invoke continues from the
        // saved state instead of starting fresh.
        stateIndex |= Integer.MIN_VALUE;
        return host.invoke(null, this);
    }
}
