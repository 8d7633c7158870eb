/*
 * Drives a set of sequence, list-view, heap, flow, coroutine and context helpers directly with
 * small inputs and asserts exact results, so each test doubles as a worked example of the helper's
 * rules. Each test builds its own objects, except the ordered-set test. That test replaces the
 * shared GlobalState.state value and reads it back after every removal. Coroutine code is run
 * either through runBlocking or by hand with a Continuation that records what it receives. One
 * test starts a thread that changes a state flow after a short sleep.
 */
package unnamed;

import static kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED;
import static org.junit.Assert.*;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.*;
import org.junit.Test;

public class KotlinPiecesTest {
    /**
     * Wraps one iterator over the given items. The ElementSequence casts below adapt the result's
     * iterator method reference rather than passing the sequence itself.
     */
    private static ItemSequence seq(Object... items) {
        return SequenceUtils.asSequence(Arrays.asList(items).iterator());
    }

    @Test
    public void dropSequenceSkipsLeadingElements() {
        // TakeSequence(source, 2) is expected to yield what follows the first two elements: a and
        // b are skipped, leaving c and d.
        assertEquals(List.of("c", "d"), SequenceUtils.toList(new TakeSequence((ElementSequence) seq("a", "b", "c", "d")::iterator, 2)));
    }

    @Test
    public void sequenceDropFoldingAndToList() {
        ElementSequence src = seq("a", "b", "c", "d", "e")::iterator;
        // Skipping 1 and then 2 more skips three of a..e and leaves d and e. The cast shows that
        // drop on a TakeSequence returns another TakeSequence.
        TakeSequence folded = (TakeSequence) new TakeSequence(src, 1).drop(2);
        assertEquals(List.of("d", "e"), SequenceUtils.toList(folded));
        // With a first count of Integer.MAX_VALUE, adding 1 would overflow an int. The expected
        // result is therefore a new TakeSequence of count 1 wrapping the first one, not a folded
        // count.
        TakeSequence nested = (TakeSequence) new TakeSequence(src, Integer.MAX_VALUE).drop(1);
        assertEquals(1, nested.count);
        assertTrue(nested.source instanceof TakeSequence);
        assertThrows(IllegalArgumentException.class, () -> new TakeSequence(src, -1));
        // The empty result is compared by identity, so toList of an empty sequence must return the
        // shared NoItemsList.instance rather than a new list.
        assertSame(NoItemsList.instance, SequenceUtils.toList(seq()));
    }

    @Test
    public void subListWindowBoundsAndErrors() {
        List<Object> backing = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7));
        // The window covers backing indices 2 to 4, so it holds 2, 3 and 4 and has size 3. That is
        // why get(3) and subList(0, 4) are out of range.
        SubListView view = new SubListView(backing, 2, 5);
        assertEquals(2, view.get(0));
        assertThrows(IndexOutOfBoundsException.class, () -> view.get(3));
        assertThrows(IndexOutOfBoundsException.class, () -> view.subList(0, 4));
        // Adding to the view inserts at the end of its window, which is backing index 5, and grows
        // the window to four elements.
        view.add(9);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 9, 5, 6, 7), backing);
        assertEquals(3, view.indexOf(9));
        // inner holds view indices 1 and 2 (3 and 4). Adding through it inserts at view index 3,
        // and the outer view's size grows too, giving 2, 3, 4, 2, 9.
        List inner = view.subList(1, 3);
        inner.add(2);
        assertEquals(Arrays.asList(2, 3, 4, 2, 9), new ArrayList<>(view));
        assertEquals(3, view.lastIndexOf(2));
        // remove(Object) drops the first 2 at view index 0. remove(0) then returns 3, and
        // retainAll keeps only 9, each change reaching the backing list.
        assertTrue(view.remove((Object) 2));
        assertEquals(3, view.remove(0));
        assertTrue(view.retainAll(List.of(9)));
        assertEquals(Arrays.asList(0, 1, 9, 5, 6, 7), backing);
        view.clear();
        assertEquals(Arrays.asList(0, 1, 5, 6, 7), backing);
    }

    @Test
    public void intHeapRemovesMaximaInOrder() {
        IntHeapSet set = new IntHeapSet(0);
        // The values 3 and 8 appear twice, but each comes out once below, so repeated inserts are
        // ignored.
        for (int v : new int[] {5, 3, 1, 3, 8, 2, 7, 8}) set.insert(v);
        List<Integer> out = new ArrayList<>();
        while (!set.heap.isEmpty()) out.add(set.removeMax());
        assertEquals(List.of(8, 7, 5, 3, 2, 1), out);
        assertThrows(NoSuchElementException.class, set::removeMax);
    }

    /**
     * The timeout keeps the test from hanging if a command never arrives.
     */
    @Test(timeout = 10000)
    public void whileSubscribedStartsThenStops() throws Exception {
        MutableStateFlow<Integer> count = StateFlowKt.MutableStateFlow(0);
        Flow cmd = new SharingStartedWhileSubscribed().command(new CountState(count));
        // The helper thread raising count to 1 is expected to produce START. This handler then
        // drops the count back to 0, which is expected to produce STOP, and take(2) ends the
        // collection after those two.
        Flow watched = FlowKt.take(FlowKt.onEach(cmd, (v, c) -> {
            if (v == SharingCommand.START) count.setValue(0);
            return Unit.INSTANCE;
        }), 2);
        new Thread(() -> {
            try { Thread.sleep(200); } catch (InterruptedException ignored) { }
            count.setValue(1);
        }).start();
        Object out = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.toList(watched, new ArrayList<>(), c));
        assertEquals(List.of(SharingCommand.START, SharingCommand.STOP), out);
    }

    @Test
    public void collectActionSuspendsAndResumesOnce() {
        // The completion stores whatever value it is resumed with in done[0], so the test can
        // check what CollectAction finishes with.
        Object[] done = new Object[1];
        Continuation<Object> completion = new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { done[0] = result; }
        };
        Continuation[] saved = new Continuation[1];
        // This job parks its continuation in saved and reports suspension, so resuming it later is
        // left to the test.
        ConsumerJob job = new ConsumerJob(c -> { saved[0] = (Continuation) c; return getCOROUTINE_SUSPENDED(); });
        CoroutineScope scope = () -> EmptyCoroutineContext.INSTANCE;
        assertSame(getCOROUTINE_SUSPENDED(), new CollectAction(job, null, 0).invoke(scope, completion));
        // The job is resumed with "result", yet the completion receives Unit, so CollectAction
        // discards the job's value.
        saved[0].resumeWith("result");
        assertSame(Unit.INSTANCE, done[0]);
        // A job that returns a value at once makes invoke return Unit directly, without
        // suspending.
        assertSame(Unit.INSTANCE, new CollectAction(new ConsumerJob(c -> "now"), null, 0).invoke(scope, completion));
        CollectAction broken = new CollectAction(job, completion, 0);
        // Label 2 is not a state the machine is expected to resume from, so invokeSuspend throws
        // IllegalStateException.
        broken.setLabel(2);
        assertThrows(IllegalStateException.class, () -> broken.invokeSuspend(null));
    }

    /**
     * The key is the given object, so two El instances with an equal key replace each other in a
     * context. The name gives readable toString output for assertions.
     */
    static final class El implements ContextElement {
        final Object key;
        final String name;
        El(Object key, String name) { this.key = key; this.name = name; }
        @Override public Object getKey() { return key; }
        @Override public String toString() { return name; }
    }

    static final class Interceptor implements ContextInterceptor {
        @Override public Object getKey() { return InterceptorKey.INSTANCE; }
        @Override public String toString() { return "I"; }
    }

    @Test
    public void contextPlusJoinAndSuspendingModes() throws Exception {
        El a1 = new El("a", "A1"), a2 = new El("a", "A2"), b = new El("b", "B");
        // The interceptor is added before b but prints last, and the outermost element is the
        // interceptor, so plus keeps it at the end.
        ExecutionContext ctx = EmptyExecutionContext.INSTANCE.plus(a1).plus(new Interceptor()).plus(b);
        assertEquals("[A1, B, I]", ctx.toString());
        assertTrue(((CombinedExecutionContext) ctx).element instanceof Interceptor);
        // a2 shares key "a" with A1, so A1 is removed and A2 goes after B, with the interceptor
        // still last.
        assertEquals("[B, A2, I]", ctx.plus(a2).toString());
        // The first DependencyFactory argument selects the behaviour, as the different results for
        // 1, 3, 0 and 4 show.
        assertSame(a2, new DependencyFactory(1, (byte) 0).create(a1, a2));
        assertEquals("[B, I]", new DependencyFactory(3, (byte) 0).create(new Interceptor(), b).toString());
        assertEquals("A1, B", new DependencyFactory(0, (byte) 0).create("A1", b));
        assertEquals(true, new DependencyFactory(4, (byte) 0).create(true, b));
        assertEquals("SharingStarted.Lazily", new FontLoader(21).toString());

        List<Object> sent = new ArrayList<>();
        // The sink records Identifier values as "id:" plus their value, so an unwrapped string and
        // a wrapped one can be told apart.
        FlowCollector<Object> sink = (value, c) -> { sent.add(value instanceof Identifier ? "id:" + ((Identifier) value).getValue() : value); return Unit.INSTANCE; };
        // Each pair is a mode and an input. Mode 0 sends Unit, 1 sends an Identifier's value, 2
        // sends StoreData's contents, 3 sends UNKNOWN for an empty Identifier, and 5 wraps a
        // string in an Identifier.
        for (Object[] step : new Object[][] {{0, "x"}, {1, new Identifier("7")}, {2, new StoreData("data")}, {3, new Identifier("")}, {5, "s"}}) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new SuspendingAction(sink, (Integer) step[0]).emit(step[1], c));
        }
        assertEquals(Arrays.asList(Unit.INSTANCE, "7", "data", "id:UNKNOWN", "id:s"), sent);
        // In mode 2, a StoreReadFailure rethrows its wrapped exception, and StoreUninitialized
        // raises IllegalStateException.
        assertEquals("read", assertThrows(RuntimeException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> new SuspendingAction(sink, 2).emit(new StoreReadFailure(new RuntimeException("read")), c))).getMessage());
        assertTrue(assertThrows(IllegalStateException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> new SuspendingAction(sink, 2).emit(StoreUninitialized.INSTANCE, c))).getMessage().startsWith("This is a bug in DataStore"));
    }

    /**
     * Each instance is a distinct key, and the assertions compare keys by identity.
     */
    static final class Key extends RegistryKey { }

    @Test
    public void orderedSetRemovalRelinksNeighbours() {
        Key a = new Key(), b = new Key(), c = new Key();
        Object end = Markers.END;
        // The set a, b, c uses Link(previous, next), with END at both ends. compareAndSet against
        // the value just read replaces the shared state as long as no other thread writes it
        // meanwhile.
        GlobalState.state.compareAndSet(GlobalState.state.getValue(), new OrderedSet(a, c,
                LinkMap.EMPTY.put(a, new Link(end, b)).put(b, new Link(a, c)).put(c, new Link(b, end))));
        // Removing the middle entry joins its neighbours: a.next becomes c, c.previous becomes a,
        // and the size drops to 2.
        FontLoader.removeEntry(b);
        OrderedSet set = (OrderedSet) GlobalState.state.getValue();
        assertTrue(set.first == a && set.last == c && set.links.size == 2);
        assertTrue(((Link) set.links.get(a)).next == c && ((Link) set.links.get(c)).previous == a);
        FontLoader.removeEntry(c);
        set = (OrderedSet) GlobalState.state.getValue();
        assertTrue(set.first == a && set.last == a && ((Link) set.links.get(a)).next == end);
        // Removing the last entry sets first and last to END and leaves links as the shared
        // LinkMap.EMPTY instance.
        FontLoader.removeEntry(a);
        set = (OrderedSet) GlobalState.state.getValue();
        assertTrue(set.first == end && set.last == end && set.links == LinkMap.EMPTY);
        // Two calls return the same array, so the float cache is built once and reused.
        assertTrue(FontLoader.getFloatCache().length == 91 && FontLoader.getFloatCache() == FontLoader.getFloatCache());
    }
}
