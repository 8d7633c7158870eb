// Stand-in for the Compose text field's key command runner: applies command codes to a prepared selection.
package unnamed;

import kotlin.jvm.internal.Ref;

public final class KeyCommandRunner {
    public final int command;

    public KeyCommandRunner(int command, TextFieldKeyInput owner, Ref.BooleanRef handled) {
        this.command = command;
    }

    /** Runs the cursor moves, deletions and select-all; other codes (clipboard, undo, pages, lines) change nothing here. */
    public void run(TextFieldPreparedSelection selection) {
        String text = selection.text.text;
        int start = (int) (selection.selection >> 32);
        int end = (int) selection.selection;
        int lo = Math.min(start, end);
        int hi = Math.max(start, end);
        switch (command) {
            case 1: end = start = lo == hi ? Math.max(0, lo - 1) : lo; break;
            case 2: end = start = lo == hi ? Math.min(text.length(), hi + 1) : hi; break;
            case 7: end = start = 0; break;
            case 8: end = start = text.length(); break;
            case 27: end = Math.max(0, end - 1); break;
            case 28: end = Math.min(text.length(), end + 1); break;
            case 26: start = 0; end = text.length(); break;
            case 20:
            case 21:
                if (lo == hi) {
                    lo = command == 20 ? Math.max(0, lo - 1) : lo;
                    hi = command == 20 ? hi : Math.min(text.length(), hi + 1);
                }
                selection.text = new AnnotatedString(text.substring(0, lo) + text.substring(hi));
                end = start = lo;
                break;
            default:
                return;
        }
        selection.selection = TextRange.pack(start, end);
    }
}
