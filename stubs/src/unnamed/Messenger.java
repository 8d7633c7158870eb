// Stand-in for the Flutter embedding's BinaryMessenger interface.
package unnamed;

import java.nio.ByteBuffer;

public interface Messenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryHandler handler);
}
