// Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler.
package unnamed;

public interface CallHandler {
    void onMethodCall(FlutterBridge call, CallResult result);
}
