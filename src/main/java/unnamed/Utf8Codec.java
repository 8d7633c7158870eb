package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class Utf8Codec implements BufferCodec {
    public static final Charset UTF8 = Charset.forName("UTF8");

    public static final Utf8Codec INSTANCE = new Utf8Codec();

    /**
     * Decodes the {@link ByteBuffer} into a {@link String}.
     *
     * @param buffer the buffered data
     * @return the decoded string
     */
    public static String decodeUtf8(ByteBuffer buffer) {
        // Null in gives null out.
        if (buffer == null) {
            return null;
        } else {
            final byte[] bytes;
            final int offset;
            final int length = buffer.remaining();

            // An array-backed buffer is read in place and its position is left unchanged. The copy
            // branch consumes the remaining bytes instead.
            if (buffer.hasArray()) {
                bytes = buffer.array();
                offset = buffer.arrayOffset() + buffer.position();
            } else {
                bytes = new byte[length];
                buffer.get(bytes);

                offset = 0;
            }

            return new String(bytes, offset, length, UTF8);
        }
    }

    /**
     * Encodes a {@link String} into a {@link ByteBuffer}.
     *
     * @param string the string
     * @return the buffered string
     */
    public static ByteBuffer encodeUtf8(String string) {
        if (string == null) {
            return null;
        } else {
            byte[] bytes = string.getBytes(UTF8);

            ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);

            // After put, the buffer's position equals its limit, so no bytes remain to read until
            // it is flipped or rewound.
            buffer.put(bytes);

            return buffer;
        }
    }

    @Override
    public final ByteBuffer encode(Object message) {
        String string = (String) message;
        return encodeUtf8(string);
    }

    @Override
    public final Object decode(ByteBuffer message) {
        return decodeUtf8(message);
    }
}
