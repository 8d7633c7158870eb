/*
 * An immutable queue entry. Whoever queues it sets the id and timestamp as strings, and the
 * encoded event reaches the transport unchanged.
 */
package unnamed;

/** An encoded event queued for sending, with its id and the time it was queued. */
public final class EventPacket {
    public final String id;
    public final String timestamp;
    public final EncodedEvent event;

    public EventPacket(String id, String timestamp, EncodedEvent event) {
        this.id = id;
        this.timestamp = timestamp;
        this.event = event;
    }
}
