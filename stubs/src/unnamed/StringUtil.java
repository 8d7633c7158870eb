// Stand-in for Kotlin's string template concatenation.
package unnamed;

public final class StringUtil {
    public static String join(String prefix, long value) {
        return prefix + value;
    }
}
