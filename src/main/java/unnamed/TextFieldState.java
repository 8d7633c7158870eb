/*
 * An immutable pair of a field's text and its validation messages; any change means a new
 * instance.
 */
package unnamed;

/**
 * A text field's current text with the messages its validation reports.
 */
public final class TextFieldState {
    public final String text;
    public final ValidationMessages messages;

    public TextFieldState(String text, ValidationMessages messages) {
        this.text = text;
        this.messages = messages;
    }
}
