// Stand-in for Compose's TextFieldValue (text and selection), under this source's short name.
package unnamed;

public final class tu2 {
    public final lg a;
    public final long b;

    public tu2(lg text, long selection) {
        this.a = text;
        this.b = selection;
    }

    /** copy: bit 0 of mask left set keeps the text, bit 1 keeps the selection. */
    public static tu2 a(tu2 value, lg text, long selection, int mask) {
        return new tu2((mask & 1) != 0 ? value.a : text, (mask & 2) != 0 ? value.b : selection);
    }
}
