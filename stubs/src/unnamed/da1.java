// Stand-in for Compose UI's content draw scope: records what a draw node asked for; draws nothing.
package unnamed;

import java.util.ArrayList;

public final class da1 {
    public final ef0 e;
    public final ArrayList<long[]> rects = new ArrayList<>();

    public da1(ef0 scope) {
        this.e = scope;
    }

    /** Draws the content under this node; the stand-in draws nothing. */
    public void a() {
    }
}
