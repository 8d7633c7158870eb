// Stand-in for Compose's CommitTextCommand (text and new cursor position), under this source's short name.
package unnamed;

public final class uz {
    public final String a;
    public final int b;

    public uz(String text, int newCursorPosition) {
        this.a = text;
        this.b = newCursorPosition;
    }
}
