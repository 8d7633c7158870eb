// Stand-in for the Compose text field's prepared selection: the text and selection a key command edits, under this source's short name.
package unnamed;

public final class fu2 {
    public long f;
    public lg g;

    public fu2(tu2 value, Object offsetMapping, Object layout, qv2 column) {
        this.f = value.b;
        this.g = value.a;
    }
}
