// Stand-in for Compose's platform-id constants, under this source's short name.
package unnamed;

public final class h71 {
    /** The Android platform. */
    public static int l = 0;
}
