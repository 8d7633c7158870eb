// Stand-in for Compose UI's Color.Unspecified as a packed color value.
package unnamed;

public final class ColorDefaults {
    public static final long defaultColor = 16L;
}
