// Stand-in for the Flutter embedding's method/message channel (messenger, name, codec); kind 0 is a plain triple.
package unnamed;

public final class ChannelState {
    public final Object first;
    public final Object second;
    public final Object third;

    /** Kind 1 is a channel made as (messenger, codec, name): second is then its name and third its codec. */
    public ChannelState(int kind, Object first, Object second, Object third) {
        this.first = first;
        this.second = kind == 1 ? third : second;
        this.third = kind == 1 ? second : third;
    }

    public void setHandler(CallHandler handler) {
        ((Messenger) first).setMessageHandler((String) second, handler == null ? null : new FlutterBridge(handler, this));
    }

    /** Sends a message; its reply, decoded with the channel's codec, goes to reply when one is given. */
    public void send(Object message, ReplyHandler reply) {
        // Unlike Flutter's reply handler, which logs a failing decode or callback, an exception
        // here reaches the messenger.
        CallCodec codec = (CallCodec) third;
        ((Messenger) first).send((String) second, codec.encodeMessage(message),
                reply == null ? null : bytes -> reply.reply(codec.decodeMessage(bytes)));
    }
}
