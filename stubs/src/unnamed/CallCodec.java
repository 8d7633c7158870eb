// Stand-in for the Flutter embedding's standard method codec: calls, messages and reply envelopes as tagged binary values.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallCodec {
    public static final CallCodec INSTANCE = new CallCodec();

    /**
     * A null message still becomes a one-byte buffer here; Flutter's StandardMessageCodec returns
     * null instead.
     */
    public ByteBuffer encodeMessage(Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            write(new DataOutputStream(bytes), value);
            byte[] array = bytes.toByteArray();
            ByteBuffer buffer = ByteBuffer.allocateDirect(array.length);
            buffer.put(array).rewind();
            return buffer;
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] array = new byte[message.remaining()];
        message.get(array);
        // Bytes left after the first value are ignored here; Flutter's codec rejects them as a
        // corrupted message.
        try {
            return read(new DataInputStream(new ByteArrayInputStream(array)));
        } catch (IOException e) {
            throw new IllegalArgumentException("Message corrupted", e);
        }
    }

    /** A call is its method name and its arguments. */
    public ByteBuffer encodeCall(FlutterBridge call) {
        // Flutter's StandardMethodCodec writes the name and the arguments as two values in a row,
        // not as one list.
        return encodeMessage(Arrays.asList(call.primary, call.secondary));
    }

    public FlutterBridge decodeCall(ByteBuffer message) {
        Object decoded = decodeMessage(message);
        if (decoded instanceof List && ((List<?>) decoded).size() == 2 && ((List<?>) decoded).get(0) instanceof String) {
            return new FlutterBridge(((List<?>) decoded).get(0), ((List<?>) decoded).get(1));
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    /** Envelopes: a success is [result]; an error is [code, message, details] or with a stack trace added. */
    public ByteBuffer encodeSuccess(Object result) {
        // Flutter's standard codec opens an envelope with a status byte, 0 for success and 1 for
        // error, instead of wrapping it in a list.
        return encodeMessage(Arrays.asList(result));
    }

    public ByteBuffer encodeError(String code, String message, Object details) {
        return encodeMessage(Arrays.asList(code, message, details));
    }

    public ByteBuffer encodeError(String message, String stackTrace) {
        return encodeMessage(Arrays.asList("error", message, null, stackTrace));
    }

    public List<?> decodeEnvelope(ByteBuffer envelope) {
        return (List<?>) decodeMessage(envelope);
    }

    /**
     * Sizes here are fixed four-byte big-endian ints and doubles are unaligned, unlike Flutter's
     * native-order, variable-length sizes and aligned doubles.
     */
    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof Boolean) {
            out.writeByte((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.writeByte(3);
            out.writeInt(((Number) value).intValue());
        } else if (value instanceof Long) {
            out.writeByte(4);
            out.writeLong((Long) value);
        } else if (value instanceof Number) {
            out.writeByte(6);
            out.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof CharSequence) {
            out.writeByte(7);
            byte[] utf8 = value.toString().getBytes("UTF-8");
            out.writeInt(utf8.length);
            out.write(utf8);
        } else if (value instanceof byte[]) {
            out.writeByte(8);
            out.writeInt(((byte[]) value).length);
            out.write((byte[]) value);
        } else if (value instanceof List) {
            out.writeByte(12);
            out.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.writeByte(13);
            out.writeInt(((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    private static Object read(DataInputStream in) throws IOException {
        int type = in.readByte();
        switch (type) {
            case 0: return null;
            case 1: return true;
            case 2: return false;
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 6: return in.readDouble();
            case 7:
            case 8: {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return type == 7 ? new String(bytes, "UTF-8") : bytes;
            }
            case 12: {
                int size = in.readInt();
                ArrayList<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            }
            case 13: {
                int size = in.readInt();
                HashMap<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(read(in), read(in));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
