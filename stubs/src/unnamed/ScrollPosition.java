// Stand-in for Compose foundation's ScrollState: current and maximum scroll offset.
package unnamed;

public final class ScrollPosition {
    /** A float held as observable state. */
    public static final class FloatValue {
        public float value;

        public float getFloat() {
            return value;
        }
    }

    public final FloatValue offset = new FloatValue();
    public final FloatValue maxOffset = new FloatValue();
}
