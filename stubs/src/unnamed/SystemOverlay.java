// Stand-in for the Flutter embedding's PlatformChannel.SystemUiOverlay.
package unnamed;

/**
 * Pairs each overlay with its encoded name; unlike Flutter's enum, this stub has no fromValue
 * lookup.
 */
public enum SystemOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String encodedName;

    SystemOverlay(String encodedName) {
        this.encodedName = encodedName;
    }
}
