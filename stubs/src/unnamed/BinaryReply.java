// Stand-in for the Flutter embedding's BinaryMessenger.BinaryReply.
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
