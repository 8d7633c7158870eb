// Stand-in for Compose's CommitTextCommand (the text it commits).
package unnamed;

public final class CommitTextCommand {
    public final String text;

    /**
     * newCursorPosition is dropped here; Compose's CommitTextCommand keeps it as a property.
     */
    public CommitTextCommand(String text, int newCursorPosition) {
        this.text = text;
    }
}
