// Stand-in for Compose UI's content draw scope: records what a draw node asked for; draws nothing.
package unnamed;

import java.util.ArrayList;

public final class ContentDrawScope {
    public final DrawScope drawScope;
    public final ArrayList<long[]> rects = new ArrayList<>();

    public ContentDrawScope(DrawScope scope) {
        this.drawScope = scope;
    }

    /** Draws the content under this node; the stand-in draws nothing. */
    public void drawContent() {
    }
}
