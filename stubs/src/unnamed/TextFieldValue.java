// Stand-in for Compose's TextFieldValue (text and selection).
package unnamed;

public final class TextFieldValue {
    public final AnnotatedString text;
    public final long selection;

    public TextFieldValue(AnnotatedString text, long selection) {
        this.text = text;
        // The selection is stored unclamped, whereas Compose's TextFieldValue constrains it to the
        // text length.
        this.selection = selection;
    }

    /** copy: bit 0 of mask left set keeps the text, bit 1 keeps the selection. */
    public static TextFieldValue copy(TextFieldValue value, AnnotatedString text, long selection, int mask) {
        return new TextFieldValue((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection);
    }
}
