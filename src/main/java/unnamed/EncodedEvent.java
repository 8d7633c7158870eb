/*
 * An immutable wrapper around a JSON string; EventPacket carries it.
 */
package unnamed;

/** A record encoded as JSON text. */
public final class EncodedEvent {
    public final String json;

    public EncodedEvent(String json) {
        this.json = json;
    }
}
