package unnamed;

/** Which option of a selector is chosen. */
public final class SelectorState {
    public int selected;

    public SelectorState(int selected) {
        this.selected = selected;
    }
}
