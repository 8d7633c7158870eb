// Stand-in for Compose's FocusDirection value.
package unnamed;

public final class FocusDirection {
    public final int value;

    public FocusDirection(int direction) {
        this.value = direction;
    }
}
