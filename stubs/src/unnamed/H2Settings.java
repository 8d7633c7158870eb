// Stand-in for OkHttp's HTTP/2 Settings: values by setting id (RFC 7540 section 6.5.2), with a mask of those set.
package unnamed;

public final class H2Settings {
    public static final int INITIAL_WINDOW_SIZE = 4;
    public int setMask;
    public final int[] values = new int[10];

    public H2Settings put(int id, int value) {
        if (id >= 0 && id < values.length) {
            setMask |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    /** The initial flow-control window of each stream, 65535 unless set. */
    public int initialWindowSize() {
        return (setMask & (1 << INITIAL_WINDOW_SIZE)) != 0 ? values[INITIAL_WINDOW_SIZE] : 65535;
    }
}
