package unnamed;

import static org.junit.Assert.*;
import static unnamed.SheetPosition.*;

import android.app.Activity;

import java.util.*;

import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ComposeTest {
    static Object last(ModifierChain chain) {
        return ((ModifierChain.Element) chain.elements.get(chain.elements.size() - 1)).value;
    }

    static UiNode child(UiNode node, int i) {
        return (UiNode) node.children.items.content[i];
    }

    static ContentSlot slot(Factory icon, ScopedContent style) {
        return new ContentSlot(new ComposableLambda(8, (c, ch) -> new InsetsValue(), true), new DisplayState() {}, icon, new ActionTarget() {}, () -> Unit.INSTANCE, null, style);
    }

    @Test
    public void contentSlotReusesAndRemovesNodes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] items = {2};
        ScopedContent style = (scope, composer, changed) -> {
            UiComposer c = (UiComposer) composer;
            for (int i = 0; i < items[0]; i++) {
                c.startReusableNode();
                if (c.inserting) c.createNode(NodeSetters.factory); else c.useNode();
                c.end(true);
            }
            return Unit.INSTANCE;
        };
        ContentSlot[] content = {slot(new ComposableLambda(9, (c, ch) -> Unit.INSTANCE, true), style)};
        ComposeView view = new ComposeView(activity);
        view.setContent(new ComposableLambda(7, (c, ch) -> content[0].invoke(c, ch), true));
        activity.setContentView(view);
        UiNode column = child(view.root, 0), iconBox = child(column, 0), styled = child(column, 2);
        assertEquals(3, column.children.items.size);
        assertEquals(activity.getString(2131886175), ((Map<?, ?>) last(iconBox.modifier)).get("contentDescription"));
        Object layer = last(column.modifier);
        view.compose();
        assertTrue(column == child(view.root, 0) && layer == last(column.modifier));
        content[0] = slot(null, style);
        view.compose();
        assertNotSame(layer, last(column.modifier));
        assertEquals(2, column.children.items.size);
        assertTrue(iconBox.parent == null && styled == child(column, 1));
        items[0] = 0;
        view.compose();
        assertTrue(column.children.items.size == 0 && styled.parent == null);
        NodeApplier applier = new NodeApplier(column);
        assertThrows(IllegalArgumentException.class, () -> RemoveRangeOperation.REMOVE_RANGE.execute(new OperationArgs(0, -1), applier, null, null));
        RemoveRangeOperation.REMOVE_RANGE.execute(new OperationArgs(0, 0), applier, null, null);
    }

    static final Continuation<Object> DONE = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) { }
    };

    static List<long[]> draw(RippleEffect ripple) {
        da1 scope = new da1(new ef0(42L));
        ripple.f(scope);
        return scope.rects;
    }

    @Test
    public void rippleFollowsInteractionCounts() {
        RippleEffect ripple = new RippleEffect(new gp1());
        ScopedChildWatcher watcher = new ScopedChildWatcher(new IntBox(), new IntBox(), new IntBox(), ripple, 2);
        PressStarted first = new PressStarted(), second = new PressStarted();
        HoverEntered hover = new HoverEntered();
        FocusGained focus = new FocusGained();
        for (Object i : new Object[]{first, second, hover, new PressReleased(first)}) watcher.invoke(i, DONE);
        List<long[]> rects = draw(ripple);
        assertTrue(rects.size() == 1 && rects.get(0)[0] == uy.b(uy.b, 0.3f));
        for (Object i : new Object[]{new PressCancelled(second), focus, new HoverExited(hover)}) watcher.invoke(i, DONE);
        rects = draw(ripple);
        assertTrue(rects.size() == 1 && rects.get(0)[0] == uy.b(uy.b, 0.1f));
        watcher.invoke(new FocusLost(focus), DONE);
        assertTrue(draw(ripple).isEmpty());
        assertEquals(6, ripple.drawInvalidations);
    }

    static final class Pointer extends PointerInputHost {
        @Override public float density() { return 2f; }
        @Override public float fontScale() { return 1f; }
    }

    static <T> Object run(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void pointerScopeTimeouts() throws Exception {
        Pointer host = new Pointer();
        host.owner = new NodeOwners.Owner(() -> PackedOffsets.pack(48f, 48f));
        host.size = (80L << 32) | 100L;
        ContinuationDensityScope scope = new ContinuationDensityScope(host, new CancellableTask(1, DONE));
        assertEquals(PackedOffsets.pack(8f, 0f), scope.getCenterOffset());
        try {
            run((s, c) -> scope.runWithTimeout(100L, (sc, c2) -> sc.awaitLayoutDirection(EventPass.Final, c2), c));
            fail();
        } catch (WaitTimeoutException e) {
            assertEquals(100L, e.getTimeoutMillis());
        }
        assertSame(Unit.INSTANCE, run((s, c) -> scope.runWithTimeout(20L, (sc, c2) -> DelayKt.delay(100L, c2), c)));
    }

    @Test
    public void sheetAnimationTargets() throws Exception {
        SheetSession session = new SheetSession(Hidden);
        SheetController sheet = new SheetController(session);
        session.setPositions(Map.of(Hidden, 500f, Expanded, 0f));
        run(new SheetAnimationContinuation(4, sheet));
        assertEquals(Expanded, session.getCurrentValue());
        session.setPositions(Map.of(Hidden, 500f, Expanded, 0f, PartiallyExpanded, 250f));
        run(new SheetAnimationContinuation(4, sheet));
        assertTrue(session.getCurrentValue() == PartiallyExpanded && session.getOffset() == 250f);
        long start = System.nanoTime();
        run(new SheetAnimationContinuation(0, sheet));
        assertTrue(session.getCurrentValue() == Hidden && System.nanoTime() - start >= 300_000_000L);
    }
}
