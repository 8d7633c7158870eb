/*
 * Acts as a two-argument composable lambda whose behavior is fixed by kind, which each constructor
 * sets. Both constructors store their arguments in the same untyped fields, and invoke casts them
 * back to the types its branch needs. Kind 1 emits a full-width column whose graphics layer uses a
 * remembered callback. It can nest a box that carries semantics labels and the icon content, and
 * it then runs the style content inside the column scope.
 */
package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import kotlin.Unit;

public final class ContentSlot extends ArityLambda implements Factory {
    /**
     * Selects the branch in invoke: any non-zero value runs the column layout. The first
     * constructor sets 1 and the second sets 0.
     */
    public final int kind;
    public final Object target;
    /**
     * Typed FunctionBase so both constructors can share it. invoke casts it to UnaryFunction for
     * kind 0 and to Factory for kind 1, where a null value leaves out the whole icon box.
     */
    public final FunctionBase slot;
    public final Object modifier;
    public final Object transition;
    public final Object enter;
    public final Factory content;
    public final ScopedContent style;

    /**
     * Builds the kind 1 body. The icon provider may be null, and a change in the data store's
     * instance identity rebuilds the graphics-layer callback.
     */
    public ContentSlot(final Factory runtimeProvider, final DisplayState dataStore,
                final Factory iconProvider, final ActionTarget slotExtra, final NullaryFunction actionHandler,
                final TaskScope bottomOffset, final ScopedContent service) {
        // Arity 2 matches invoke, which receives the composer first and an integer change mask
        // second.
        super(2);
        this.kind = 1;
        this.content = runtimeProvider;
        this.target = dataStore;
        this.slot = iconProvider;
        this.modifier = slotExtra;
        this.transition = actionHandler;
        this.enter = bottomOffset;
        this.style = service;
    }

    /**
     * Builds the kind 0 body, which forwards its fields to androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility.
     */
    public ContentSlot(final ObservedState stateFlow, final UnaryFunction handleHeight,
                final ModifierChain modifier, final EnterSpec onStateChanged,
                final ExitSpec snackbarHostState, final Factory deepLinkManager,
                final ScopedContent navController, final int pick) {
        super(2);
        this.kind = 0;
        this.target = stateFlow;
        this.slot = handleHeight;
        this.modifier = modifier;
        this.transition = onStateChanged;
        this.enter = snackbarHostState;
        this.content = deepLinkManager;
        this.style = navController;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final int kind = this.kind;
        final Object enter = this.enter;
        final Object transition = this.transition;
        final Object modifier = this.modifier;
        final FunctionBase slot = this.slot;
        final Object target = this.target;
        // One value serves both as the tag of the inset element and as the flag argument when
        // style runs.
        final int pick = 6;
        switch (kind) {
            case 0: {
                final UiComposer composer = (UiComposer) p0;
                ((Number) p1).intValue();
                final ObservedState stateFlow = (ObservedState) target;
                final UnaryFunction handleHeight = (UnaryFunction) slot;
                final ModifierChain modifier2 = (ModifierChain) modifier;
                final EnterSpec onStateChanged = (EnterSpec) transition;
                final ExitSpec snackbarHostState = (ExitSpec) enter;
                final int pick2 = ChangedFlags.update(12582913);
                androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(stateFlow, handleHeight, modifier2, onStateChanged,
                        snackbarHostState, content, style, composer, pick2);
                return Unit.INSTANCE;
            }
            default: {
                final UiComposer composer2 = (UiComposer) p0;
                final int mask = ((Number) p1).intValue();
                final DisplayState dataStore = (DisplayState) target;
                // Skips the whole body and keeps the earlier output only when the low two bits of
                // the mask equal 2 and the composer allows skipping. For example, a mask of 2 can
                // skip, while 3 or 0 always recomposes.
                if ((mask & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    final ModifierChain modifier3 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(EmptyModifier.instance, 1.0F);
                    final Factory runtimeProvider = content;
                    // The inset provider is itself composable, so it is called with the composer
                    // and a zero mask to read the current insets, which are then attached to the
                    // full-width modifier.
                    final InsetsValue provider = (InsetsValue) runtimeProvider.invoke(composer2, 0);
                    final ProvidedKey level = ProvidedKeys.primary;
                    final ModifierChain filtered = IndexChecks.wrap(modifier3, new TaggedElement(pick, provider));
                    final Factory iconProvider = (Factory) slot;
                    // Rebuilds the layer callback only when a different data store instance
                    // arrives or nothing is remembered yet. Otherwise the stored callback is
                    // reused, so the graphics layer keeps the same block across recompositions.
                    final boolean gate = composer2.changedInstance(dataStore);
                    Object key = composer2.rememberedValue();
                    final EmptyMarker emptyMarker = ComposerConstants.empty;
                    if (gate || key == emptyMarker) {
                        final TaggedCallback factory = new TaggedCallback(20, dataStore);
                        composer2.updateRememberedValue(factory);
                        key = factory;
                    }
                    final ModifierChain target2 = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(filtered, (UnaryFunction) key);
                    final ActionTarget slotExtra = (ActionTarget) modifier;
                    final NullaryFunction actionHandler = (NullaryFunction) transition;
                    final TaskScope bottomOffset = (TaskScope) enter;
                    // The measure policy comes from the column arrangement and alignment. The key
                    // hash and local map are read before the node starts.
                    final ColumnPolicy measurePolicy = ColumnPolicies.of(Arrangements.columnArrangement, Alignments.columnAlign, composer2, 0);
                    final int compositeKeyHash = composer2.compoundKeyHash;
                    final LocalMap compositionContext = composer2.currentLocalMap();
                    final ModifierChain node = IndexChecks.materialize(composer2, target2);
                    NodeFactoryHolder.companion.getClass();
                    final NodeFactory wrapped = NodeSetters.factory;
                    // On first insertion a new layout node is created from the factory, and on
                    // recomposition the existing node is reused. The setters below must follow
                    // this call because they update whichever node is current.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(wrapped);
                    } else {
                        composer2.useNode();
                    }
                    final NodeSetter setMeasurePolicy = NodeSetters.setPolicy;
                    Updater.set(composer2, setMeasurePolicy, measurePolicy);
                    final NodeSetter setCompositionContext = NodeSetters.setLocalMap;
                    Updater.set(composer2, setCompositionContext, compositionContext);
                    final NodeSetter setCompositeKeyHash = NodeSetters.setKeyHash;
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, which skips redundant updates on unchanged recompositions.
                    if (composer2.inserting || !ObjectEquality.same(composer2.rememberedValue(), compositeKeyHash)) {
                        Helpers.applyKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    final NodeSetter setModifier = NodeSetters.setModifier;
                    Updater.set(composer2, setModifier, node);
                    // Puts the optional icon block in its own replace group so the slot layout
                    // stays consistent whether or not the icon provider is present.
                    composer2.startReplaceGroup(-1636564008);
                    if (iconProvider != null) {
                        final String primaryLabel = StringResources.get(2131886175, composer2);
                        final String secondaryLabel = StringResources.get(2131886176, composer2);
                        final String tertiaryLabel = StringResources.get(2131886178, composer2);
                        final HorizontalAlignElement alignElement = new HorizontalAlignElement();
                        // Uses non-short-circuit | so every changed call runs and records its
                        // argument. With ||, an early true result would skip later calls and leave
                        // their remembered slots out of step.
                        final boolean labelsChanged = composer2.changed(slotExtra) | composer2.changed(secondaryLabel)
                                | composer2.changed(actionHandler) | composer2.changed(tertiaryLabel)
                                | composer2.changedInstance(bottomOffset) | composer2.changed(primaryLabel);
                        Object semanticsKey = composer2.rememberedValue();
                        // The semantics block is recreated when any label, the action target, the
                        // handler or the scope changes, so the actions always carry current text.
                        if (labelsChanged || semanticsKey == emptyMarker) {
                            semanticsKey = new LabelledAction(slotExtra, secondaryLabel, tertiaryLabel, primaryLabel,
                                    actionHandler, bottomOffset, 1);
                            composer2.updateRememberedValue(semanticsKey);
                        }
                        final ModifierChain actionText = SemanticsHelper.semantics(alignElement, true, (UnaryFunction) semanticsKey);
                        final BoxPolicy text = BoxPolicies.of(Alignments.boxAlign, false);
                        final int action = composer2.compoundKeyHash;
                        final LocalMap actionLabel = composer2.currentLocalMap();
                        final ModifierChain category = IndexChecks.materialize(composer2, actionText);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(wrapped);
                        } else {
                            composer2.useNode();
                        }
                        Updater.set(composer2, setMeasurePolicy, text);
                        Updater.set(composer2, setCompositionContext, actionLabel);
                        if (composer2.inserting || !ObjectEquality.same(composer2.rememberedValue(), action)) {
                            Helpers.applyKeyHash(action, composer2, action, setCompositeKeyHash);
                        }
                        Updater.set(composer2, setModifier, category);
                        // Icon content is composed inside the box, which is why the box node is
                        // closed only after this call.
                        iconProvider.invoke(composer2, 0);
                        composer2.end(true);
                    }
                    // Closes the replace group while the column node is still open, so the style
                    // content is added as its child.
                    composer2.end(false);
                    // The style content receives the column receiver, so it composes as further
                    // children after the optional icon box.
                    style.invoke(ColumnReceiver.instance, composer2, pick);
                    composer2.end(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
