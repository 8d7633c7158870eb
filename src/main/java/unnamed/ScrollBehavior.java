/*
 * A contract for a scroll target: a progress check, fling and pixel scrolling; animating and
 * enabled both default to true.
 */
package unnamed;

public interface ScrollBehavior {
    boolean isInProgress();

    Object fling(int amount, TokenFlowAction action, ContinuationHandle continuation);

    float scrollBy(float pixels);

    default boolean shouldAnimate() {
        return true;
    }

    default boolean isEnabled() {
        return true;
    }
}
