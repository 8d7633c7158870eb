/*
 * Two reference strengths, each mapped to an int code: WEAK 0 and STRONG 1.
 */
package unnamed;

public enum ReferenceStrength {
    WEAK(0),
    STRONG(1);

    public final int code;

    public static final SharedCompanion DEFAULT = new SharedCompanion(8);

    ReferenceStrength(int i) {
        this.code = i;
    }
}
