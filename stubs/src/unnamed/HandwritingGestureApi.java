// Stand-in for Compose foundation's handwriting-gesture support; the stand-in editor has no text layout to apply them to.
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.PreviewableHandwritingGesture;

public final class HandwritingGestureApi {
    public static final HandwritingGestureApi instance = new HandwritingGestureApi();

    /** Without text layout no gesture can be placed, so each is reported unsupported. */
    public int performGesture(EditorAdapter editor, HandwritingGesture gesture, GestureTextState state,
                              CursorAnchorController controller, SuspendFunction1 callback) {
        return InputConnection.HANDWRITING_GESTURE_RESULT_UNSUPPORTED;
    }

    public boolean previewGesture(EditorAdapter editor, PreviewableHandwritingGesture gesture, GestureTextState state,
                                  CancellationSignal signal) {
        return false;
    }
}
