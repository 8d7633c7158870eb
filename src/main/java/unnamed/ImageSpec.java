/*
 * Immutable image fields. style is an untyped Object that only the renderer interprets.
 */
package unnamed;

/**
 * An image of a message card.
 */
public final class ImageSpec {
    public final String alt;
    public final String url;
    public final Object style;

    public ImageSpec(String alt, String url, Object style) {
        this.alt = alt;
        this.url = url;
        this.style = style;
    }
}
