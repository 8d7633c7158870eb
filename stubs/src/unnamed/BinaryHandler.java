// Stand-in for the Flutter embedding's BinaryMessenger.BinaryMessageHandler.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface BinaryHandler {
    void onMessage(ByteBuffer message, BinaryReply reply) throws IOException;
}
