// Stand-in for Compose foundation's RoundedCornerShape: one corner size in dp for all corners.
package unnamed;

public final class CornerShapes {
    public final float size;

    private CornerShapes(float size) {
        this.size = size;
    }

    public static CornerShapes rounded(float size) {
        return new CornerShapes(size);
    }
}
