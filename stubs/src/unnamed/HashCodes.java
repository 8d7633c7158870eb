// Stand-in for Kotlin data-class hash combining.
package unnamed;

public final class HashCodes {
    public static int mix(float value, int result) {
        return (Float.hashCode(value) + result) * 31;
    }
}
