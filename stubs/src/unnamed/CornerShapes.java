// Stand-in for Compose foundation's RoundedCornerShape: one corner size in dp for all corners.
package unnamed;

public final class CornerShapes {
    /**
     * The size is dropped here, unlike RoundedCornerShape, which rounds every corner by it.
     */
    public static CornerShapes rounded(float size) {
        return new CornerShapes();
    }
}
