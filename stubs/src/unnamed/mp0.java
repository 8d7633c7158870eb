// Stand-in for Compose's FocusDirection value, under this source's short name.
package unnamed;

public final class mp0 {
    public final int a;

    public mp0(int direction) {
        this.a = direction;
    }
}
