// Stand-in for Compose's platform-id constants.
package unnamed;

public final class PlatformIds {
    /** The Android platform. */
    public static int current = 0;
}
