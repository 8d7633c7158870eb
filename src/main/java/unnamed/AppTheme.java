/*
 * Immutable holder of the theme's dimensions, set once at construction.
 */
package unnamed;

/**
 * The SDK theme as its composition local provides it.
 */
public final class AppTheme {
    public final ThemeDimensions dimensions;

    public AppTheme(ThemeDimensions dimensions) {
        this.dimensions = dimensions;
    }
}
