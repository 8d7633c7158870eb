// Stand-in for Compose UI's TextStyle.Default.
package unnamed;

public final class TextAppearance {
    public static final TextAppearance DEFAULT = new TextAppearance();
}
