// Stand-in for the Flutter embedding's PlatformViewsChannel: decodes "flutter/platform_views" calls for the views handler.
package unnamed;

import java.util.Map;

public final class PlatformViewsChannel implements CallHandler {
    private final ViewsHandler handler;

    public PlatformViewsChannel(ViewsHandler handler) {
        this.handler = handler;
    }

    private static double number(Map<?, ?> args, String key) {
        Object value = args.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /** A view made with a size draws into a texture, whose id is answered; one without is a layer of its own. */
    @Override
    public void onMethodCall(FlutterBridge call, CallResult result) {
        Map<?, ?> args = call.secondary instanceof Map ? (Map<?, ?>) call.secondary : Map.of();
        int id = (int) number(args, "id");
        switch ((String) call.primary) {
            case "create":
                ViewRequest request = new ViewRequest(id, args.get("viewType"), number(args, "width"), number(args, "height"), (int) number(args, "direction"));
                if (args.containsKey("width")) {
                    result.success(handler.createForTexture(request));
                    return;
                }
                handler.createForLayer(request);
                break;
            case "resize":
                handler.resize(new ResizeRequest(id, number(args, "width"), number(args, "height")), (width, height) -> result.success(Map.of("width", width, "height", height)));
                return;
            case "offset":
                handler.offset(id, number(args, "top"), number(args, "left"));
                break;
            case "setDirection":
                handler.setDirection(id, (int) number(args, "direction"));
                break;
            case "clearFocus":
                handler.clearFocus(id);
                break;
            case "dispose":
                handler.dispose(id);
                break;
            // A "touch" call lands here and gets a not-implemented answer, while Flutter's channel
            // turns it into a touch for the handler.
            default:
                result.notImplemented();
                return;
        }
        result.success(null);
    }
}
