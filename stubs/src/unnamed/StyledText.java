// Stand-in for Compose UI's AnnotatedString: the text and its span styles.
package unnamed;

public final class StyledText {
    public final String text;

    /** mask: the Kotlin default-argument bits of the arguments left out. */
    public StyledText(String text, Object spanStyles, int mask) {
        // Span styles are dropped here, unlike Compose's AnnotatedString, which keeps them.
        this.text = text;
    }
}
