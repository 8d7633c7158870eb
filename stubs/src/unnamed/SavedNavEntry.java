// Stand-in for AndroidX Navigation's NavBackStackEntryState: a saved entry.
package unnamed;

public final class SavedNavEntry {
    public final SavedEntryData data;

    public SavedNavEntry(SavedEntryData data) {
        this.data = data;
    }
}
