// Stand-in for kotlinx.collections.immutable's end-of-links marker.
package unnamed;

public final class Markers {
    public static final Object END = new Object();
}
