// Stand-in for the Flutter embedding's PlatformChannel method handler (kind 8); under other kinds it is only held.
package unnamed;

public class IndexedCallback implements CallHandler {
    public final Object target;

    public IndexedCallback(int kind) {
        this(kind, null);
    }

    public IndexedCallback(int kind, Object target) {
        this.target = target;
    }

    /**
     * Kind 8 answers the "flutter/platform" channel's SystemChrome calls, parsing their arguments
     * with the bridge in target; an unknown name is not implemented, a failed parse is an error.
     */
    @Override
    public void onMethodCall(FlutterBridge call, CallResult result) {
        FlutterBridge bridge = (FlutterBridge) target;
        Object arguments = call.secondary;
        try {
            switch ((String) call.primary) {
                case "SystemChrome.setEnabledSystemUIMode":
                    FlutterBridge.parseSystemUiMode(bridge, (String) arguments);
                    break;
                case "SystemChrome.setEnabledSystemUIOverlays":
                    FlutterBridge.parseSystemUiOverlays(bridge, (org.json.JSONArray) arguments);
                    break;
                case "SystemChrome.setPreferredOrientations":
                    FlutterBridge.parseDeviceOrientations(bridge, (org.json.JSONArray) arguments);
                    break;
                case "SystemChrome.setSystemUIOverlayStyle":
                    FlutterBridge.parseSystemUiOverlayStyle(bridge, (org.json.JSONObject) arguments);
                    break;
                // Other platform calls, such as SystemNavigator.pop or Clipboard.getData, fall
                // here as not implemented, while Flutter's PlatformChannel handles them.
                default:
                    result.notImplemented();
                    return;
            }
            result.success(null);
        } catch (Exception e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
