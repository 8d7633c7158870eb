// Stand-in for the Flutter embedding's channel handlers that hold a target (kind 1: the localization channel's).
package unnamed;

public final class HandlerHolder implements CallHandler {
    public Object target;

    public HandlerHolder(int kind, Object target) {
        this.target = target;
    }

    /** No localization plugin is attached in the stand-in, so every call is not implemented. */
    @Override
    public void onMethodCall(FlutterBridge call, CallResult result) {
        result.notImplemented();
    }
}
