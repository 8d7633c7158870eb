/*
 * Picks one validation message for a text field, in priority order: empty, then shorter than 3
 * characters, then containing characters other than ASCII letters or whitespace. Returns "" when
 * none applies.
 */
package unnamed;

public final class WordCheckMessages {
    /**
     * [^a-zA-Z\s]
     */
    public static final TextPattern LETTERS_ONLY_PATTERN = new TextPattern("[^a-zA-Z\\s]");

    public static String messageFor(TextFieldState results) {
        results.getClass();
        ValidationMessages messages = results.messages;
        String text = results.text;
        // "a1" fails both the length and character checks, and tooShort wins; if that message is
        // null it is dropped and invalidChars wins.
        String s = (String) CollectionUtils.firstOrNull(ArrayUtils.filterNotNull(new String[]{text.length() == 0 ? messages.empty : null,
                (text.length() > 0 && text.length() < 3) ? messages.tooShort : null,
                (text.length() > 0 && LETTERS_ONLY_PATTERN.containsMatch(text)) ? messages.invalidChars : null}));
        return (s == null) ? "" : s;
    }
}
