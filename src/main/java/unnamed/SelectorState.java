/*
 * Constructed from the index of the chosen option.
 */
package unnamed;

/** Which option of a selector is chosen. */
public final class SelectorState {
    public SelectorState(int selected) {
    }
}
