// Stand-in for AndroidX Navigation's NavBackStackEntry: destination, id and its own state.
package unnamed;

import android.os.Bundle;

public final class NavEntry {
    public final Destination destination;
    public final String id;
    public final NavEntryCore core;

    public NavEntry(Destination destination, Bundle arguments, String id) {
        this.destination = destination;
        this.id = id;
        this.core = new NavEntryCore(arguments);
    }
}
