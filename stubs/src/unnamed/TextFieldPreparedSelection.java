// Stand-in for the Compose text field's prepared selection: the text and selection a key command edits.
package unnamed;

public final class TextFieldPreparedSelection {
    public long selection;
    public AnnotatedString text;

    public TextFieldPreparedSelection(TextFieldValue value, Object offsetMapping, Object layout, TextPreparedSelectionState column) {
        // Offset mapping, layout and column state are ignored here, unlike Compose, which keeps
        // them.
        this.selection = value.selection;
        this.text = value.text;
    }
}
