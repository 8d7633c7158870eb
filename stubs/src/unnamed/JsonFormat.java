// Stand-in for kotlinx.serialization's Json format, forwarding to Gson.
package unnamed;

import com.google.gson.Gson;

public class JsonFormat {
    public final Gson gson = new Gson();

    /** A null text decodes to null. */
    public Object decode(Class<?> type, String json) {
        return json == null ? null : gson.fromJson(json, type);
    }

    public String encode(Object value) {
        return gson.toJson(value);
    }
}
