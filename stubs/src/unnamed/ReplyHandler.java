// Stand-in for the Flutter embedding's BasicMessageChannel.Reply: receives a decoded reply.
package unnamed;

public interface ReplyHandler {
    void reply(Object reply);
}
