// Stand-in for the Flutter embedding's KeyEventChannel: the "flutter/keyevent" JSON message channel.
package unnamed;

public final class KeyEventChannel {
    public final ChannelState channel;

    public KeyEventChannel(Messenger messenger) {
        channel = new ChannelState(1, messenger, JsonCallCodec.INSTANCE, "flutter/keyevent");
    }
}
