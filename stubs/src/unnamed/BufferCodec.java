// Stand-in for the Flutter embedding's MessageCodec: encodes a message to a ByteBuffer and back.
package unnamed;

import java.nio.ByteBuffer;

public interface BufferCodec {
    ByteBuffer encode(Object message);

    Object decode(ByteBuffer message);
}
