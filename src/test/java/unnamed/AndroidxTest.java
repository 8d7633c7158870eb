/*
 * Checks the host, back-dispatch, fragment, saved-state and navigation classes under Robolectric.
 * Cb counts back presses and cancellations, Frag writes its lifecycle callbacks into a shared log,
 * and dest builds navigation graphs by hand. The asserts cover callback order, which callback a
 * back event reaches, and what survives saving and restoring.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.LifecycleState.*;

import android.os.*;
import android.util.Log;
import android.window.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidxTest {
    public static class Host extends HostActivity {}

    static final class Cb extends BackCallback {
        int presses, cancels;
        Cb(boolean enabled) { super(enabled); }
        @Override public void onBackPressed() { presses++; }
        @Override public void onBackCancelled() { cancels++; }
    }

    /**
     * Shared by every Frag instance, so the ordering asserts in the host test depend on nothing
     * else having written to it first.
     */
    static final List<String> log = new ArrayList<>();

    static final class Frag extends HostedFragment {
        final String name;
        Frag(String name) { this.name = name; }
        @Override public void onCreate(Bundle b) { log.add(name + ":create"); }
        @Override public void onResume() { log.add(name + ":resume"); }
        @Override public void onDestroy() { log.add(name + ":destroy"); }
    }

    static Bundle bundleOf(String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }

    @Test
    public void hostActivityBackSavedStateFragments() {
        ActivityController<Host> ctl = Robolectric.buildActivity(Host.class).setup();
        Host a = ctl.get();
        DialogHostDelegate host = (DialogHostDelegate) a.hostHolder.delegate;
        BackCallbackManager back = host.getBackDispatcher();
        Cb cb = new Cb(true);
        // Registering an enabled callback against a resumed activity sets callbackRegistered, and
        // disabling the only callback clears it again.
        back.addCallback(a, cb);
        assertTrue(back.callbackRegistered);
        a.onBackPressed();
        assertEquals(1, cb.presses);
        cb.setEnabled(false);
        assertFalse(back.callbackRegistered);
        cb.setEnabled(true);
        Frag parent = new Frag("p");
        // Each fragment added to the already resumed host is driven straight to resume, so the log
        // reads parent then child.
        a.fragments().add(parent, "flutter_fragment");
        parent.childManager().add(new Frag("c"), "child");
        assertEquals(Arrays.asList("p:create", "p:resume", "c:create", "c:resume"), log);
        FlutterBridge registry = host.getStateRegistry();
        registry.registerSavedStateProvider("k", () -> bundleOf("v", 7));
        Bundle out = new Bundle();
        // After stop, the lifecycle-bound callback is dropped and registration is cleared. Once
        // state is saved, recreation can no longer be scheduled.
        ctl.pause().stop().saveInstanceState(out);
        assertFalse(back.callbacks.contains(cb) || back.callbackRegistered);
        assertThrows(IllegalStateException.class, registry::scheduleRecreation);
        log.clear();
        ctl.destroy();
        assertEquals(Arrays.asList("c:destroy", "p:destroy"), log);
        FlutterBridge restored = ((DialogHostDelegate) Robolectric.buildActivity(Host.class).setup(out).get().hostHolder.delegate).getStateRegistry();
        // The restored registry hands the saved bundle back once, and a second consume for the
        // same key returns null.
        assertEquals(7, restored.consumeRestoredStateForKey("k").getInt("v"));
        assertNull(restored.consumeRestoredStateForKey("k"));
    }

    @Test
    public void backCallbackRules() {
        int[] fallback = {0};
        BackCallbackManager back = new BackCallbackManager(() -> fallback[0]++);
        LifecycleTracker life = new LifecycleTracker();
        LifecycleProvider owner = () -> life;
        life.moveTo(RESUMED);
        Cb low = new Cb(true), high = new Cb(true), off = new Cb(false);
        back.addCallback(owner, low);
        back.addCallback(owner, high);
        back.addCallback(owner, off);
        // The most recently added enabled callback wins: off is disabled, so high takes the press
        // and low gets none.
        back.onBackPressed();
        assertTrue(low.presses == 0 && high.presses == 1);
        high.remove();
        back.onBackPressed();
        assertEquals(1, low.presses);
        ((OnBackAnimationCallback) back.backCallback).onBackStarted(new BackEvent(0, 0, 0, BackEvent.EDGE_LEFT));
        // The gesture began while low was the top enabled callback. High, added afterwards, is not
        // part of it, so the cancel reaches low only.
        back.addCallback(owner, high);
        back.dispatchBackCancelled();
        assertTrue(low.cancels == 1 && high.cancels == 0);
        low.setEnabled(false);
        high.setEnabled(false);
        // With no enabled callback, the fallback runnable runs once per press.
        back.onBackPressed();
        assertEquals(1, fallback[0]);
        life.moveTo(DESTROYED);
        back.addCallback(owner, low);
        // After DESTROYED, the manager holds no callbacks, and adding one to the destroyed owner
        // attaches no cancellable.
        assertTrue(back.callbacks.isEmpty() && low.cancellables.isEmpty());
    }

    @Test
    public void strictModeReuseViolation() {
        // Makes Log.isLoggable report true for the FragmentManager tag at DEBUG before the
        // violation is reported.
        ShadowLog.setLoggable("FragmentManager", Log.DEBUG);
        HostedFragment child = new HostedFragment();
        child.parentFragment = new HostedFragment();
        FragmentStrictMode.reportFragmentReuse(child, "old-7");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FragmentManager").get(0);
        assertEquals("StrictMode violation in unnamed.HostedFragment", item.msg);
        // The logged throwable's message names the reused fragment and the previous ID passed in.
        assertEquals("Attempting to reuse fragment " + child + " with previous ID old-7", item.throwable.getMessage());
    }

    static Destination dest(NavGraph graph, int id, String route) {
        // A negative id means a nested NavGraph stored under its absolute value; for example, -3
        // becomes a graph with id 3.
        Destination d = id < 0 ? new NavGraph(null) : new Destination(null);
        d.impl.id = Math.abs(id);
        d.impl.route = route;
        d.parent = graph;
        // Registers the node in the graph's node map under its id, with its parent link already
        // set.
        graph.nodeState.nodes.put(d.impl.id, d);
        return d;
    }

    @Test
    public void navGraphMatchingAndEquality() {
        NavGraph root = new NavGraph(null), other = new NavGraph(null);
        Destination a = dest(root, 2, "a");
        NavGraph nested = (NavGraph) dest(root, -3, null);
        Destination b = dest(nested, 4, "b");
        // A route search reaches into nested graphs, but it searches upward through the parent
        // only when the second argument is true.
        assertSame(b, root.findDestinationByRoute("b", false, null).destination);
        assertSame(a, nested.findDestinationByRoute("a", true, null).destination);
        assertNull(nested.findDestinationByRoute("a", false, null));
        dest((NavGraph) dest(other, -3, null), 4, "b");
        dest(other, 2, "a");
        // Two graphs built with the same ids and routes, even in a different insertion order, are
        // equal and have equal hashes.
        assertTrue(root.equals(other) && root.hashCode() == other.hashCode());
        other.nodeState.startId = 2;
        assertNotEquals(root, other);
        other.nodeState.startRoute = "b";
        // With a start route set, toString ends by describing the start destination with its id in
        // hex.
        assertTrue(other.toString().endsWith("startDestination={Destination(0x4) route=b}"));
    }

    @Test
    public void savedNavStateSurvivesParcel() {
        DependencyFactory save = new DependencyFactory(25, (byte) 0);
        NavHostHandle h = new NavHostHandle(new NavigatorRegistry());
        // Returns null while the controller holds no back stack entries.
        assertNull(save.create(null, h));
        NavEntry entry = new NavEntry(dest(new NavGraph(null), 5, "a"), bundleOf("arg", 1), "e1");
        ((FlutterBridge) entry.core.savedStateController.registry).registerSavedStateProvider("p", () -> bundleOf("s", 2));
        h.impl.backQueue.add(entry);
        h.impl.backStackMap.put(5, "x");
        h.impl.backStackMap.put(9, null);
        Parcel p = Parcel.obtain();
        p.writeBundle((Bundle) save.create(null, h));
        p.setDataPosition(0);
        Bundle state = p.readBundle(getClass().getClassLoader());
        String c = "android-support-nav:controller:", n = "nav-entry-state:";
        Bundle e = (Bundle) state.getParcelableArrayList(c + "backStack").get(0);
        assertEquals("e1", e.getString(n + "id"));
        assertEquals(1, e.getBundle(n + "args").getInt("arg"));
        assertEquals(2, e.getBundle(n + "saved-state").getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key").getBundle("p").getInt("s"));
        assertArrayEquals(new int[]{5, 9}, state.getIntArray(c + "backStackDestIds"));
        // Destination ids keep the order 5 then 9, and the null saved id is written as an empty
        // string.
        assertEquals(Arrays.asList("x", ""), state.getStringArrayList(c + "backStackIds"));
    }

    @Test
    public void editableFactoryUsesWatcherClassOnceSet() {
        assertFalse(new CustomEditableFactory().newEditable("a") instanceof WatcherSpannableBuilder);
        // spanClass is static, so it is reset to null below to return later factories to plain
        // editables.
        CustomEditableFactory.spanClass = String.class;
        assertSame(String.class, ((WatcherSpannableBuilder) new CustomEditableFactory().newEditable("a")).watcherClass);
        CustomEditableFactory.spanClass = null;
        assertEquals("alias", KeystoreAliasHelper.keystoreAlias(new FlutterBridge((Object) "alias", (Object) null)
                .buildKeySpec(Calendar.getInstance(), Calendar.getInstance())));
    }

    @Test
    public void navigationContentReachesItsDestination() {
        Object[] shown = new Object[2];
        BackStackEntry dialog = new BackStackEntry(null);
        TransitionScope scope = new TransitionScope() {};
        BackStackEntry screen = new BackStackEntry(new ComposableDestination((s, entry, c, changed) -> shown[1] = s == scope ? entry : null));
        new SwitchedFunction(new ContentDestination((entry, c, changed) -> shown[0] = entry), 1, dialog).create(null, 0);
        // Selector 3 passes the transition scope along, and the destination records its entry only
        // when that same scope arrives.
        new SwitchedFunction(screen, 3, scope).create(null, 1);
        assertTrue(shown[0] == dialog && shown[1] == screen);
    }
}
