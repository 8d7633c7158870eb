// Stand-in for Compose UI's DrawScope: its size and drawRect, recorded on the content scope.
package unnamed;

public final class ef0 {
    public final long size;

    public ef0(long size) {
        this.size = size;
    }

    public long e() {
        return size;
    }

    public static void T(da1 node, long color, long size, int offset, int defaults) {
        node.rects.add(new long[] {color, size});
    }
}
