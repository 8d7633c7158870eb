/*
 * A callback for nested scroll steps; the scroll factor defaults to zero.
 */
package unnamed;

public interface NestedScrollHandler {
    void onScroll(int delta, LayoutDensity vector, int[] consumed, int[] parentConsumed);

    default float getScrollFactor() {
        return 0.0f;
    }
}
