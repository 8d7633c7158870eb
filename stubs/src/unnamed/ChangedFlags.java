// Stand-in for the Compose runtime's updateChangedFlags; the stand-in composer keeps the flags as given.
package unnamed;

public final class ChangedFlags {
    public static int update(int flags) {
        return flags;
    }
}
