/*
 * Flattens a record and its dispatch options into one JSON string, rethrowing org.json errors as
 * IllegalArgumentException.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

/** Encodes a record with its options as one JSON object: name, origin, attributes and extras. */
public final class RecordEncoder {
    public static EncodedEvent encode(EventRecord record, RecordOptions options) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", record.name);
            json.put("origin", record.origin);
            // Attributes and then extras are written after name and origin. A same-named key
            // written later replaces an earlier one, so an extra wins over an attribute or the
            // name.
            if (record.attributes != null) {
                for (Map.Entry<String, Object> entry : record.attributes.entrySet()) {
                    // JSONObject.wrap turns maps, collections and arrays into JSON values before
                    // they are stored.
                    json.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
                }
            }
            if (options.extras != null) {
                for (Map.Entry<String, Object> entry : options.extras.entrySet()) {
                    json.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
                }
            }
            return new EncodedEvent(json.toString());
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
