// Stand-in for Kotlin's string template concatenation helpers.
package unnamed;

public final class StringBuilders {
    public static String appendClosing(StringBuilder builder, String text, char closing) {
        return builder.append(text).append(closing).toString();
    }
}
