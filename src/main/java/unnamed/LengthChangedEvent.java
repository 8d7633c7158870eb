/*
 * An edit event carrying a new text length, with value equality: two events are equal exactly when
 * their lengths match, and the hash is the int's hash.
 */
package unnamed;

public final class LengthChangedEvent implements EditEvent
{
    public final int length;

    public LengthChangedEvent(final int length) {
        this.length = length;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LengthChangedEvent)) {
            return false;
        }
        final LengthChangedEvent lengthChangedEvent = (LengthChangedEvent)o;
        return this.length == lengthChangedEvent.length;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.length);
    }

    @Override
    public final String toString() {
        // The text wraps the length in an OnLengthChanged(length=...) form.
        return TextJoins.joinInt(this.length, "OnLengthChanged(length=", ")");
    }
}
