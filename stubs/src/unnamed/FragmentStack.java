// Stand-in for AndroidX's FragmentManager: the added fragments by tag, moved along with their host's state.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentStack {
    public final ArrayList<HostedFragment> added = new ArrayList<>();
    public HostActivity host;
    public LifecycleState state = LifecycleState.INITIALIZED;
    /** The fragment whose child manager this is; null for the activity's manager. */
    public HostedFragment parent;
    /** Fragment lifecycle callbacks dispatcher: this manager and its registered callbacks. */
    public final FlutterBridge lifecycleDispatcher = new FlutterBridge(this, new CopyOnWriteArrayList<>());

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public final HostedFragment findFragmentByTag(String tag) {
        // The most recently added fragment with the tag wins.
        for (int i = added.size() - 1; i >= 0; i--) {
            HostedFragment fragment = added.get(i);
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public final void add(HostedFragment fragment, String tag) {
        fragment.tag = tag;
        fragment.manager = this;
        added.add(fragment);
        fragment.moveTo(state);
    }

    public final void moveTo(LifecycleState target) {
        state = target;
        for (HostedFragment fragment : new ArrayList<>(added)) {
            fragment.moveTo(target);
        }
    }
}
