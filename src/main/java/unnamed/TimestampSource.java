/*
 * Formats the current instant for event payloads.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The clock of dispatched events. */
public final class TimestampSource {
    /** Now, as ISO-8601 in UTC with milliseconds. */
    public String utcTimestamp() {
        // A new format is built per call because SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits ASCII, and the literal 'Z' matches the UTC zone set next.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
