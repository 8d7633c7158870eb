// Stand-in for a shared companion value holder (alignment constant, enum companion).
package unnamed;

public final class SharedCompanion {
    public static final SharedCompanion horizontalStart = new SharedCompanion(-1);
    public final int code;

    public SharedCompanion(int code) {
        this.code = code;
    }
}
