// Stand-in for Kotlin's Regex, forwarding to kotlin.text.Regex.
package unnamed;

import kotlin.text.Regex;

public final class TextPattern {
    public final Regex regex;

    public TextPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    public boolean containsMatch(CharSequence input) {
        return regex.containsMatchIn(input);
    }
}
