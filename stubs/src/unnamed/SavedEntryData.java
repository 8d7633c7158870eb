// Stand-in for the fields of AndroidX Navigation's saved back stack entry.
package unnamed;

import android.os.Bundle;

public final class SavedEntryData {
    public final String id;
    public final int destinationId;
    public final Bundle args;
    public final Bundle savedState;

    public SavedEntryData(String id, int destinationId, Bundle args, Bundle savedState) {
        this.id = id;
        this.destinationId = destinationId;
        this.args = args;
        this.savedState = savedState;
    }
}
