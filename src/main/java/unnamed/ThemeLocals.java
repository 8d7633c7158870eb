/*
 * Holds the theme's composition local.
 */
package unnamed;

/**
 * Composition local of the SDK theme; without a provider it reads the default dimensions.
 */
public final class ThemeLocals {
    /**
     * The lambda supplies the default AppTheme: 16 dp content padding and 8 dp item spacing.
     */
    public static final CompositionLocalRef localTheme = new CompositionLocalRef(
            () -> new AppTheme(new ThemeDimensions(new ThemeDimensions.Padding(16.0f), new ThemeDimensions.Spacing(8.0f))));
}
