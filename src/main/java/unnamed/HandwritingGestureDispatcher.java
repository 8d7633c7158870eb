/*
 * Forwards handwriting gestures to HandwritingGestureApi and reports an int outcome code.
 * dispatchGesture performs the gesture when an editor exists, then hands the code to the consumer,
 * through the executor when one is given. previewGesture answers false when there is no editor.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingGestureDispatcher
{
    public static final HandwritingGestureDispatcher instance = new HandwritingGestureDispatcher();

    public final void dispatchGesture(final EditorAdapter editorAdapter, final GestureTextState request, final HandwritingGesture gesture, final CursorAnchorController cursorAnchorInfoController, final Executor executor, final IntConsumer intConsumer, final SuspendFunction1 suspendFunction1) {
        // 3 is reported when there is no editor to apply the gesture to
        int i = 3;
        if (editorAdapter != null) {
            final HandwritingGestureApi handler = HandwritingGestureApi.instance;
            i = handler.performGesture(editorAdapter, gesture, request, cursorAnchorInfoController, suspendFunction1);
        }
        // Without a consumer the code is dropped, although the gesture has already been performed.
        if (intConsumer == null)
            return;
        // With an executor the consumer runs through it; otherwise it is called at once on the
        // current thread.
        if (executor != null)
            executor.execute(new IntResultRunnable(i, 0, intConsumer));
        else
            intConsumer.accept(i);
    }

    public final boolean previewGesture(final EditorAdapter editorAdapter, final GestureTextState request, final PreviewableHandwritingGesture previewableHandwritingGesture, final CancellationSignal cancellationSignal) {
        return editorAdapter != null && HandwritingGestureApi.instance.previewGesture(editorAdapter, previewableHandwritingGesture, request, cancellationSignal);
    }
}
