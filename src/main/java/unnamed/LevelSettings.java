/*
 * Immutable: both levels are fixed at construction, so changing a level means building new
 * settings.
 */
package unnamed;

/** The dispatch level per origin: 1 off, 2 send and report the id, 3 send and report a failed offer. */
public final class LevelSettings {
    public final int primaryLevel;
    public final int secondaryLevel;

    public LevelSettings(int primaryLevel, int secondaryLevel) {
        this.primaryLevel = primaryLevel;
        this.secondaryLevel = secondaryLevel;
    }
}
