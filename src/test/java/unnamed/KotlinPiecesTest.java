package unnamed;

import static kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED;
import static org.junit.Assert.*;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.*;
import org.junit.Test;

public class KotlinPiecesTest {
    private static ItemSequence seq(Object... items) {
        return SequenceUtils.asSequence(Arrays.asList(items).iterator());
    }

    @Test
    public void dropSequenceSkipsLeadingElements() {
        assertEquals(List.of("c", "d"), SequenceUtils.toList(new TakeSequence((ElementSequence) seq("a", "b", "c", "d")::iterator, 2)));
    }

    @Test
    public void sequenceDropFoldingAndToList() {
        ElementSequence src = seq("a", "b", "c", "d", "e")::iterator;
        TakeSequence folded = (TakeSequence) new TakeSequence(src, 1).drop(2);
        assertEquals(List.of("d", "e"), SequenceUtils.toList(folded));
        TakeSequence nested = (TakeSequence) new TakeSequence(src, Integer.MAX_VALUE).drop(1);
        assertEquals(1, nested.count);
        assertTrue(nested.source instanceof TakeSequence);
        assertThrows(IllegalArgumentException.class, () -> new TakeSequence(src, -1));
        assertSame(NoItemsList.instance, SequenceUtils.toList(seq()));
    }

    @Test
    public void subListWindowBoundsAndErrors() {
        List<Object> backing = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7));
        SubListView view = new SubListView(backing, 2, 5);
        assertEquals(2, view.get(0));
        assertThrows(IndexOutOfBoundsException.class, () -> view.get(3));
        assertThrows(IndexOutOfBoundsException.class, () -> view.subList(0, 4));
        view.add(9);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 9, 5, 6, 7), backing);
        assertEquals(3, view.indexOf(9));
        List inner = view.subList(1, 3);
        inner.add(2);
        assertEquals(Arrays.asList(2, 3, 4, 2, 9), new ArrayList<>(view));
        assertEquals(3, view.lastIndexOf(2));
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
        for (int v : new int[] {5, 3, 1, 3, 8, 2, 7, 8}) set.insert(v);
        List<Integer> out = new ArrayList<>();
        while (!set.heap.isEmpty()) out.add(set.removeMax());
        assertEquals(List.of(8, 7, 5, 3, 2, 1), out);
        assertThrows(NoSuchElementException.class, set::removeMax);
    }

    @Test(timeout = 10000)
    public void whileSubscribedStartsThenStops() throws Exception {
        MutableStateFlow<Integer> count = StateFlowKt.MutableStateFlow(0);
        Flow cmd = new SharingStartedWhileSubscribed().command(new CountState(count));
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
        Object[] done = new Object[1];
        Continuation<Object> completion = new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { done[0] = result; }
        };
        Continuation[] saved = new Continuation[1];
        ConsumerJob job = new ConsumerJob(c -> { saved[0] = (Continuation) c; return getCOROUTINE_SUSPENDED(); });
        v60 scope = () -> EmptyCoroutineContext.INSTANCE;
        assertSame(getCOROUTINE_SUSPENDED(), new CollectAction(job, null, 0).e(scope, completion));
        saved[0].resumeWith("result");
        assertSame(Unit.INSTANCE, done[0]);
        assertSame(Unit.INSTANCE, new CollectAction(new ConsumerJob(c -> "now"), null, 0).e(scope, completion));
        CollectAction broken = new CollectAction(job, completion, 0);
        broken.setLabel(2);
        assertThrows(IllegalStateException.class, () -> broken.p(null));
    }
}
