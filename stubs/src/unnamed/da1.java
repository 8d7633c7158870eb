// Stand-in for Compose UI's content draw scope: records what a draw node asked for; draws nothing.
package unnamed;

import java.util.ArrayList;

public final class da1 {
    public final ef0 e;
    public int contentDrawn;
    public final ArrayList<long[]> rects = new ArrayList<>();

    public da1(ef0 scope) {
        this.e = scope;
    }

    public void a() {
        contentDrawn++;
    }
}
