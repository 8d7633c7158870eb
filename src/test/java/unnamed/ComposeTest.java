/*
 * Tests UI runtime pieces directly rather than through a screen: node reuse during recomposition,
 * the ripple's response to interaction events, pointer-input timeouts, bottom-sheet animation
 * targets, provider and theme defaults, font and text helpers, value-type equality, and focus and
 * key handling. Most UI tests compose into a ComposeView attached to a Robolectric activity,
 * change state captured in one-element arrays, and call compose again to recompose. Handlers of
 * many kinds are reached through FormInputHandler, whose kind argument picks the behaviour, with
 * input as the one entry point.
 */
package unnamed;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static unnamed.SheetPosition.*;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.*;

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
    /**
     * Modifiers are appended, so the last element holds the value applied most recently.
     */
    static Object last(ModifierChain chain) {
        return ((ModifierChain.Element) chain.elements.get(chain.elements.size() - 1)).value;
    }

    static UiNode child(UiNode node, int i) {
        return (UiNode) node.children.items.content[i];
    }

    /**
     * Builds a slot with an optional icon factory and a style block. The remaining arguments are
     * inert.
     */
    static ContentSlot slot(Factory icon, ScopedContent style) {
        return new ContentSlot(new ComposableLambda(8, (c, ch) -> new InsetsValue(), true), new DisplayState() {}, icon, new ActionTarget() {}, () -> Unit.INSTANCE, null, style);
    }

    @Test
    public void contentSlotReusesAndRemovesNodes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the lambdas read state that the test changes between
        // recompositions.
        int[] items = {2};
        ScopedContent style = (scope, composer, changed) -> {
            UiComposer c = (UiComposer) composer;
            for (int i = 0; i < items[0]; i++) {
                c.startReusableNode();
                // The first pass inserts new nodes. Later passes reuse the node already at the
                // same position instead of creating a new one.
                if (c.inserting) c.createNode(NodeSetters.factory); else c.useNode();
                c.end(true);
            }
            return Unit.INSTANCE;
        };
        ContentSlot[] content = {slot(new ComposableLambda(9, (c, ch) -> Unit.INSTANCE, true), style)};
        ComposeView view = new ComposeView(activity);
        view.setContent(new ComposableLambda(7, (c, ch) -> content[0].invoke(c, ch), true));
        activity.setContentView(view);
        // With an icon the column has three children, and the styled node sits at index 2.
        UiNode column = child(view.root, 0), iconBox = child(column, 0), styled = child(column, 2);
        assertEquals(3, column.children.items.size);
        // The icon box's semantics carry a content description taken from a string resource.
        assertEquals(activity.getString(2131886175), ((Map<?, ?>) last(iconBox.modifier)).get("contentDescription"));
        Object layer = last(column.modifier);
        // Recomposing with unchanged input keeps both the column node and its last modifier value
        // identical.
        view.compose();
        assertTrue(column == child(view.root, 0) && layer == last(column.modifier));
        // Dropping the icon removes the icon box, detaches it, moves the styled node from index 2
        // to 1 and replaces the column's last modifier value.
        content[0] = slot(null, style);
        view.compose();
        assertNotSame(layer, last(column.modifier));
        assertEquals(2, column.children.items.size);
        assertTrue(iconBox.parent == null && styled == child(column, 1));
        // With zero items the style emits no nodes, so the column ends up empty and the styled
        // node is detached.
        items[0] = 0;
        view.compose();
        assertTrue(column.children.items.size == 0 && styled.parent == null);
        NodeApplier applier = new NodeApplier(column);
        // A negative count is rejected with IllegalArgumentException, while a zero-length removal
        // is accepted.
        assertThrows(IllegalArgumentException.class, () -> RemoveRangeOperation.REMOVE_RANGE.execute(new OperationArgs(0, -1), applier, null, null));
        RemoveRangeOperation.REMOVE_RANGE.execute(new OperationArgs(0, 0), applier, null, null);
    }

    /**
     * A continuation that ignores its result, used to call suspend entry points directly from test
     * code.
     */
    static final Continuation<Object> DONE = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) { }
    };

    /**
     * Draws the ripple into a scope of size 42 and returns the recorded rectangles. Element 0 of
     * each rectangle is its colour.
     */
    static List<long[]> draw(RippleEffect ripple) {
        ContentDrawScope scope = new ContentDrawScope(new DrawScope(42L));
        ripple.draw(scope);
        return scope.rects;
    }

    @Test
    public void rippleFollowsInteractionCounts() {
        RippleEffect ripple = new RippleEffect(new MutableInteractionSource());
        ScopedChildWatcher watcher = new ScopedChildWatcher(new IntBox(), new IntBox(), new IntBox(), ripple, 2);
        PressStarted first = new PressStarted(), second = new PressStarted();
        HoverEntered hover = new HoverEntered();
        FocusGained focus = new FocusGained();
        // After two presses, a hover and the release of the first press, the second press is still
        // active. One rectangle is drawn in black at 0.3 alpha, and the active hover does not
        // change that.
        for (Object i : new Object[]{first, second, hover, new PressReleased(first)}) watcher.invoke(i, DONE);
        List<long[]> rects = draw(ripple);
        assertTrue(rects.size() == 1 && rects.get(0)[0] == Colors.copy(Colors.BLACK, 0.3f));
        // Once the second press is cancelled and the hover ends, only focus remains, and it draws
        // at 0.1 alpha.
        for (Object i : new Object[]{new PressCancelled(second), focus, new HoverExited(hover)}) watcher.invoke(i, DONE);
        rects = draw(ripple);
        assertTrue(rects.size() == 1 && rects.get(0)[0] == Colors.copy(Colors.BLACK, 0.1f));
        watcher.invoke(new FocusLost(focus), DONE);
        assertTrue(draw(ripple).isEmpty());
        // The eight events produce six draw invalidations, so not every interaction requests a
        // redraw.
        assertEquals(6, ripple.drawInvalidations);
    }

    static final class Pointer extends PointerInputHost {
        /**
         * Density 2 is the scale the scope uses between dp and pixels.
         */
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
        // Packs the size as integers, width 80 in the high 32 bits and height 100 in the low 32
        // bits.
        host.size = (80L << 32) | 100L;
        ContinuationDensityScope scope = new ContinuationDensityScope(host, new CancellableTask(1, DONE));
        assertEquals(PackedOffsets.pack(8f, 0f), scope.getCenterOffset());
        try {
            // awaitLayoutDirection never resumes here, so runWithTimeout throws
            // WaitTimeoutException carrying the 100 ms limit.
            run((s, c) -> scope.runWithTimeout(100L, (sc, c2) -> sc.awaitLayoutDirection(EventPass.Final, c2), c));
            fail();
        } catch (WaitTimeoutException e) {
            assertEquals(100L, e.getTimeoutMillis());
        }
        // A 20 ms limit around a 100 ms delay returns Unit instead of throwing.
        assertSame(Unit.INSTANCE, run((s, c) -> scope.runWithTimeout(20L, (sc, c2) -> DelayKt.delay(100L, c2), c)));
    }

    @Test
    public void sheetAnimationTargets() throws Exception {
        // The session starts Hidden. With only Hidden and Expanded anchors, label 4 animates to
        // Expanded.
        SheetSession session = new SheetSession(Hidden);
        SheetController sheet = new SheetController(session);
        session.setPositions(Map.of(Hidden, 500f, Expanded, 0f));
        run(new SheetAnimationContinuation(4, sheet));
        assertEquals(Expanded, session.getCurrentValue());
        // Once a PartiallyExpanded anchor at 250 exists, label 4 stops there instead.
        session.setPositions(Map.of(Hidden, 500f, Expanded, 0f, PartiallyExpanded, 250f));
        run(new SheetAnimationContinuation(4, sheet));
        assertTrue(session.getCurrentValue() == PartiallyExpanded && session.getOffset() == 250f);
        long start = System.nanoTime();
        // Label 0 animates back to Hidden and takes at least 300 ms of wall time.
        run(new SheetAnimationContinuation(0, sheet));
        assertTrue(session.getCurrentValue() == Hidden && System.nanoTime() - start >= 300_000_000L);
    }

    @Test
    public void composedContentAndThemeDefaults() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Counts how often the panel content is created. The count must be exactly one after
        // composition.
        int[] panels = {0};
        PanelContent panel = new PanelContent() {
            @Override public Object create(Object composer, Object changed) { panels[0]++; return Unit.INSTANCE; }
        };
        ListItem item = new ListItem();
        List<Object> selected = new ArrayList<>();
        ComposeView view = new ComposeView(activity);
        view.setContent(new ComposableLambda(7, (c, ch) -> {
            // Composes a one-item list, a message without an image URL, one with URL "u" and tag
            // "tag", and a panel of kind 2.
            new ComposeListContent(new ArrayList(List.of(item)), "list", o -> selected.add(o)).invoke(null, c, 0);
            new SwitchedFunction(new MessageBody("T", "", "alt", null, "D", null, null, null), 0, null).create(c, 0);
            new SwitchedFunction(new MessageBody("T", "u", "alt", null, "D", "tag", null, null), 0, null).create(c, 0);
            return new SwitchedFunction(new PanelState(), 2, panel).create(c, 0);
        }, true));
        activity.setContentView(view);
        List<Object> column = new ArrayList<>();
        // Collects the first node's modifier element names in the order they were applied.
        for (Object e : child(view.root, 0).modifier.elements) column.add(((ModifierChain.Element) e).name);
        assertEquals(List.of("fillMaxWidth", "semantics", "padding"), column);
        assertEquals(16f, last(child(view.root, 0).modifier));
        Map<?, ?> entry = (Map<?, ?>) last(child(child(view.root, 0), 0).modifier);
        ((NullaryFunction) entry.get("onClick")).invoke();
        assertEquals(List.of(item), selected);
        Map<?, ?> plain = (Map<?, ?>) last(child(view.root, 1).modifier), imaged = (Map<?, ?>) last(child(view.root, 2).modifier);
        // An empty URL produces no image. A null sixth argument leaves the action label empty,
        // while "tag" becomes the label.
        assertTrue(plain.get("image") == null && "".equals(((ActionSpec) plain.get("action")).label));
        assertEquals("u", ((ImageSpec) imaged.get("image")).url);
        assertEquals("tag", ((ActionSpec) imaged.get("action")).label);
        assertEquals(1, panels[0]);
        // Kinds 7 and 8 throw when their owner is not provided. Kind -1 returns the default theme
        // tokens.
        assertEquals("CompositionLocal LocalLifecycleOwner not present", assertThrows(IllegalStateException.class, new ProviderFactory(7)::create).getMessage());
        assertEquals("CompositionLocal LocalSavedStateRegistryOwner not present", assertThrows(IllegalStateException.class, new ProviderFactory(8)::create).getMessage());
        ThemeTokens theme = (ThemeTokens) new ProviderFactory(-1).create();
        assertEquals(ColorDefaults.defaultColor, theme.colors().form().control().thumb());
        assertEquals(0f, theme.dimensions().margin().m15(), 0);
    }

    /**
     * Width's raw float bits go into the high 32 bits and height's into the low 32. The mask stops
     * sign extension from overwriting the width.
     */
    static long size(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    @Test
    public void textAndInputPieces() {
        FontLoader fonts = FontLoader.ONE;
        // A null family with normal weight gives Typeface.DEFAULT.
        assertSame(Typeface.DEFAULT, FontLoader.createTypeface(null, FontWeightValue.NORMAL, 0));
        // Weight 700 with style 1 gives bold italic, 900 with style 0 gives bold, and 300 with
        // style 1 gives plain italic.
        assertEquals(Typeface.BOLD_ITALIC, fonts.getTypeface(1, new FontWeightValue(700)).getStyle());
        assertEquals(Typeface.BOLD, fonts.resolveFont(new FontFamilyName(), new FontWeightValue(900), 0).getStyle());
        assertEquals(Typeface.ITALIC, fonts.resolveFont(new FontFamilyName(), new FontWeightValue(300), 1).getStyle());
        // Both axes scale by 0.5, the smaller of 100/200 and 100/100.
        assertEquals(size(0.5f, 0.5f), fonts.computeScale(size(200, 100), size(100, 100)));
        Holder holder = new Holder();
        holder.value = (LayoutResult) position -> position * 10L;
        // getOffsetFor asks the held layout result, so position 3 maps to 3 × 10 = 30.
        assertEquals(30L, fonts.getOffsetFor(holder, 3));
        int[] result = {0};
        List<Runnable> posted = new ArrayList<>();
        // The gesture result is delivered through a posted runnable rather than synchronously.
        // result stays 0 until that runnable runs and writes 3.
        HandwritingGestureDispatcher.instance.dispatchGesture(null, null, null, null, posted::add, v -> result[0] = v, null);
        assertEquals(0, result[0]);
        posted.get(0).run();
        assertEquals(3, result[0]);
        assertFalse(HandwritingGestureDispatcher.instance.previewGesture(null, null, null, null));
    }

    @Test
    public void valueTypes() {
        // Colours are packed with ARGB in the high 32 bits.
        long blue = 0xFF0000FFL << 32, red = 0xFFFF0000L << 32;
        SelectionColors colors = new SelectionColors(blue, red);
        assertTrue(colors.toString().startsWith("SelectionColors(selectionHandleColor=Color(0.0, 0.0, 1.0, 1.0, sRGB IEC61966-2.1), selectionBackgroundColor=Color(1.0"));
        assertTrue(colors.equals(new SelectionColors(blue, red)) && !colors.equals(new SelectionColors(red, blue)));
        ButtonSpacingDefaults spacing = new ButtonSpacingDefaults(1, 2, 3, 4, 5, 6, Float.NaN);
        // Two instances with NaN in the last field compare equal, so equality does not rely on
        // float ==. toString prints NaN as Dp.Unspecified.
        assertTrue(spacing.equals(new ButtonSpacingDefaults(1, 2, 3, 4, 5, 6, Float.NaN)) && !spacing.equals(new ButtonSpacingDefaults(1, 2, 3, 4, 5, 6, 7)));
        assertTrue(spacing.toString().endsWith("iconSpacingMedium=6.0.dp, focusPadding=Dp.Unspecified)"));
    }

    /**
     * kind selects the handler behaviour and owner receives value. The handler's return value is
     * passed through.
     */
    static Object input(Object owner, int kind, Object value) {
        return new FormInputHandler(1, owner, Object.class, "", "", 0, 0, kind).invoke(value);
    }

    static boolean key(TextFieldKeyInput field, int action, int code, int meta) {
        // Kind 9 handles a wrapped key event and returns whether it was consumed.
        return (Boolean) input(field, 9, new ComposeKeyEvent(new KeyEvent(0, 0, action, code, 0, meta)));
    }

    @Test
    public void formInputEventsFocusAndKeys() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> seen = new ArrayList<>();
        ComposeInputEvent taken = new ComposeInputEvent(), passed = new ComposeInputEvent();
        AndroidComposeView host = new AndroidComposeView(activity);
        host.intentHandler = new InputIntentHandler() {
            public boolean intercept(ComposeInputEvent e) { return e == taken; }
            public void handle(ComposeInputEvent e) { seen.add(e); }
        };
        // Kind 0 passes an event to handle only when intercept rejects it, so only passed is
        // recorded.
        input(host, 0, taken);
        input(host, 0, passed);
        View[] views = {new View(activity), new View(activity)};
        for (View v : views) { v.setFocusable(true); host.addView(v); }
        activity.setContentView(host);
        // Kind 1 moves focus. Direction 7 returns false and direction 9 returns null.
        assertEquals(false, input(host, 1, new FocusDirection(7)));
        assertNull(input(host, 1, new FocusDirection(9)));
        input(host, 1, new FocusDirection(1));
        // Direction 1 moves focus forward. The second move lands on the second view and returns
        // true.
        assertEquals(true, input(host, 1, new FocusDirection(1)));
        assertTrue(views[1].isFocused());
        ListenerOwner listener = new ListenerOwner();
        // Kind 7 succeeds while the holder is empty and throws IllegalStateException once it has
        // an entry.
        input(listener, 7, 1);
        listener.holder.entries.add("x");
        assertThrows(IllegalStateException.class, () -> input(listener, 7, 1));
        // Kind 8 forwards the throwable to onFailure.
        input(new FailureListener() { public void onFailure(Throwable t) { seen.add(t); } }, 8, new Error());
        assertTrue(seen.get(0) == passed && seen.get(1) instanceof Error);
        TextFieldKeyInput[] f = new TextFieldKeyInput[1];
        // An editable field holding "ab" with the cursor at 2. The callback stores each new value
        // back into the field.
        f[0] = new TextFieldKeyInput(new TextFieldValue(new AnnotatedString("ab"), TextRange.pack(2, 2)), true, v -> f[0].value = (TextFieldValue) v);
        f[0].undoManager = new UndoManager();
        assertTrue(key(f[0], 0, KEYCODE_C, 0));
        assertTrue(key(f[0], 0, KEYCODE_DEL, 0));
        assertTrue(key(f[0], 0, KEYCODE_DPAD_LEFT, META_SHIFT_ON));
        // After C, DEL and shift+left the text is still "ab", the selection runs from 2 to 1, and
        // the undo manager is set to force its next snapshot.
        assertTrue(f[0].value.text.text.equals("ab") && f[0].value.selection == TextRange.pack(2, 1) && f[0].undoManager.forceNextSnapshot);
        // A key-up action is not consumed.
        assertFalse(key(f[0], 1, KEYCODE_DEL, 0));
        // On a read-only field, editing keys and F1 are refused. MOVE_END is accepted and reports
        // the selection collapsed at 2.
        TextFieldKeyInput readOnly = new TextFieldKeyInput(f[0].value, false, seen::add);
        assertFalse(key(readOnly, 0, KEYCODE_C, 0));
        assertFalse(key(readOnly, 0, KEYCODE_DEL, 0));
        assertFalse(key(readOnly, 0, KEYCODE_F1, 0));
        assertTrue(key(readOnly, 0, KEYCODE_MOVE_END, 0));
        assertEquals(TextRange.pack(2, 2), ((TextFieldValue) seen.get(2)).selection);
    }
}
