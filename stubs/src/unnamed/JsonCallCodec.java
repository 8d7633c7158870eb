// Stand-in for the Flutter embedding's JSON method and message codecs: calls as {"method","args"}, values as JSON text.
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonCallCodec extends CallCodec {
    public static final JsonCallCodec INSTANCE = new JsonCallCodec();

    @Override
    public ByteBuffer encodeMessage(Object value) {
        Object wrapped = JSONObject.wrap(value);
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
        return Utf8Codec.encodeUtf8(text).rewind();
    }

    /** Objects and arrays come back as JSONObject and JSONArray, JSON null as null. */
    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(Utf8Codec.decodeUtf8(message)).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeCall(FlutterBridge call) {
        try {
            JSONObject json = new JSONObject();
            json.put("method", call.primary);
            json.put("args", JSONObject.wrap(call.secondary));
            return encodeMessage(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public FlutterBridge decodeCall(ByteBuffer message) {
        Object decoded = decodeMessage(message);
        if (decoded instanceof JSONObject) {
            JSONObject json = (JSONObject) decoded;
            Object args = json.opt("args");
            // A missing method gives an empty name here, while Flutter's JSONMethodCodec throws
            // IllegalArgumentException unless method is a string.
            return new FlutterBridge(json.optString("method"), args == JSONObject.NULL ? null : args);
        }
        throw new IllegalArgumentException("Invalid method call: " + decoded);
    }

    @Override
    public List<?> decodeEnvelope(ByteBuffer envelope) {
        JSONArray array = (JSONArray) decodeMessage(envelope);
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.isNull(i) ? null : array.opt(i));
        }
        return list;
    }
}
