// Stand-in for Compose UI's InputMode (1 touch, 2 keyboard).
package unnamed;

public final class ModeValue {
    public final int code;

    public ModeValue(int code) {
        this.code = code;
    }
}
