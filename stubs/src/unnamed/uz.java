// Stand-in for Compose's CommitTextCommand (the text it commits), under this source's short name.
package unnamed;

public final class uz {
    public final String a;

    public uz(String text, int newCursorPosition) {
        this.a = text;
    }
}
