/*
 * The declared order System, Light, Dark also fixes their ordinals at 0, 1 and 2.
 */
package unnamed;

/** The checkout's theme: follows the system's, or is fixed light or dark. */
public enum ThemeMode {
    System, Light, Dark
}
