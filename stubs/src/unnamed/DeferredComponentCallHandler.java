// Stand-in for the Flutter embedding's deferred-components channel handler; the app ships no deferred components.
package unnamed;

public final class DeferredComponentCallHandler implements CallHandler {
    public final FontLoader owner;

    public DeferredComponentCallHandler(FontLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onMethodCall(FlutterBridge call, CallResult result) {
        String method = (String) call.primary;
        if ("installDeferredComponent".equals(method) || "getDeferredComponentInstallState".equals(method) || "uninstallDeferredComponent".equals(method)) {
            result.error("DeferredComponentError", "No deferred component manager", null);
        } else {
            result.notImplemented();
        }
    }
}
