// Stand-in for Compose UI's DrawScope: its size and drawRect, recorded on the content scope.
package unnamed;

public final class DrawScope {
    public final long size;

    public DrawScope(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public static void drawRect(ContentDrawScope node, long color, long size, int offset, int defaults) {
        node.rects.add(new long[] {color, size});
    }
}
