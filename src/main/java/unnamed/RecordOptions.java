/*
 * One map of extra keys merged into each encoded record; a null map adds nothing.
 */
package unnamed;

import java.util.Map;

/** Values added to every encoded record of one dispatch. */
public final class RecordOptions {
    public final Map<String, Object> extras;

    public RecordOptions(Map<String, Object> extras) {
        this.extras = extras;
    }
}
