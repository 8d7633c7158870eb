// Stand-in for the Compose text field's key input state: current value, editability and the value-change callback, under this source's short name.
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class du2 {
    public final Layout a = new Layout();
    public tu2 c;
    public final boolean d;
    public final qv2 f = new qv2();
    public Object g;
    public x03 h;
    public final j90 i = new j90();
    public final Object j = i71.a;
    public final Function1 k;

    public du2(tu2 value, boolean editable, Function1 onValueChange) {
        this.c = value;
        this.d = editable;
        this.k = onValueChange;
    }

    /** Commits each command's text over the selection, puts the cursor after it, and reports the new value. */
    public void a(List commands) {
        for (Object command : commands) {
            String text = c.a.a;
            int lo = Math.min((int) (c.b >> 32), (int) c.b);
            int hi = Math.max((int) (c.b >> 32), (int) c.b);
            String typed = ((uz) command).a;
            c = new tu2(new lg(text.substring(0, lo) + typed + text.substring(hi)), rv2.b(lo + typed.length(), lo + typed.length()));
        }
        k.invoke(c);
    }

    /** The text layout the field last measured: none, as nothing is laid out. */
    public static final class Layout {
        public Object d() {
            return null;
        }
    }
}
