// Stand-in for the Flutter embedding's MethodChannel.Result: answers one call through its channel's codec.
package unnamed;

public final class CallResult {
    public final FlutterBridge bridge;
    public final BinaryReply reply;

    public CallResult(FlutterBridge bridge, int kind, BinaryReply reply) {
        this.bridge = bridge;
        this.reply = reply;
    }

    private CallCodec codec() {
        return (CallCodec) ((ChannelState) bridge.secondary).third;
    }

    public void success(Object result) {
        reply.reply(codec().encodeSuccess(result));
    }

    public void error(String code, String message, Object details) {
        reply.reply(codec().encodeError(code, message, details));
    }

    public void notImplemented() {
        reply.reply(null);
    }
}
