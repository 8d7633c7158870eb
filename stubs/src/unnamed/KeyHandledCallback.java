// Stand-in for the Flutter embedding's KeyboardManager.Responder.OnKeyEventHandledCallback.
package unnamed;

public interface KeyHandledCallback {
    void onKeyHandled(boolean handled);
}
