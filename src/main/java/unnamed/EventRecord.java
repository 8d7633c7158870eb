/*
 * Immutable before encoding, but the attributes map is stored by reference, so later changes to
 * that map show through.
 */
package unnamed;

import java.util.Map;

/** One event to dispatch: its origin (1 the SDK, 2 the host app; 0 none), name and attributes. */
public final class EventRecord {
    public final int origin;
    public final String name;
    public final Map<String, Object> attributes;

    public EventRecord(int origin, String name, Map<String, Object> attributes) {
        this.origin = origin;
        this.name = name;
        this.attributes = attributes;
    }
}
