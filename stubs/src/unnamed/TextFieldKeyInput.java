// Stand-in for the Compose text field's key input state: current value, editability and the value-change callback.
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TextFieldKeyInput {
    public final Layout layout = new Layout();
    public TextFieldValue value;
    public final boolean editable;
    public final TextPreparedSelectionState preparedSelection = new TextPreparedSelectionState();
    public Object offsetMapping;
    public UndoManager undoManager;
    public final DeadKeyCombiner deadKeyCombiner = new DeadKeyCombiner();
    public final Object keyMapping = KeyMapping.instance;
    public final Function1 onValueChange;

    public TextFieldKeyInput(TextFieldValue value, boolean editable, Function1 onValueChange) {
        this.value = value;
        this.editable = editable;
        this.onValueChange = onValueChange;
    }

    /** Commits each command's text over the selection, puts the cursor after it, and reports the new value. */
    public void apply(List commands) {
        // Every command is cast to CommitTextCommand, and the cursor always lands after the typed
        // text; Compose's CommitTextCommand honours newCursorPosition and replaces an active
        // composition first.
        for (Object command : commands) {
            String text = value.text.text;
            int lo = Math.min((int) (value.selection >> 32), (int) value.selection);
            int hi = Math.max((int) (value.selection >> 32), (int) value.selection);
            String typed = ((CommitTextCommand) command).text;
            value = new TextFieldValue(new AnnotatedString(text.substring(0, lo) + typed + text.substring(hi)), TextRange.pack(lo + typed.length(), lo + typed.length()));
        }
        onValueChange.invoke(value);
    }

    /** The text layout the field last measured: none, as nothing is laid out. */
    public static final class Layout {
        public Object result() {
            return null;
        }
    }
}
