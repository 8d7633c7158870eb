// Stand-in for the Flutter embedding's MethodChannel(messenger, name): a channel state with the standard codec.
package unnamed;

public final class MethodChannel {
    public final ChannelState channel;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.channel = new ChannelState(1, messenger, CallCodec.INSTANCE, name);
    }

    public void setMethodCallHandler(CallHandler handler) {
        channel.setHandler(handler);
    }
}
