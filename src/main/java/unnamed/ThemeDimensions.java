/*
 * Groups one padding value and one spacing value; both nested holders are immutable.
 */
package unnamed;

/**
 * The SDK theme's paddings and spacings, in dp.
 */
public final class ThemeDimensions {
    public static final class Padding {
        public final float contentPadding;

        public Padding(float contentPadding) {
            this.contentPadding = contentPadding;
        }
    }

    public static final class Spacing {
        public final float itemSpacing;

        public Spacing(float itemSpacing) {
            this.itemSpacing = itemSpacing;
        }
    }

    /**
     * Set once at construction; ThemeLocals supplies 16 dp padding and 8 dp spacing when no theme
     * is provided.
     */
    public final Padding padding;
    public final Spacing spacing;

    public ThemeDimensions(Padding padding, Spacing spacing) {
        this.padding = padding;
        this.spacing = spacing;
    }
}
