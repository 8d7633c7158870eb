// Stand-in for Kotlin's string template concatenation around an int.
package unnamed;

public final class TextJoins {
    public static String joinInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
