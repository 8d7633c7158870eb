/*
 * Composes a full-width, padded column that shows each entry of items as its own child node, all
 * sharing one label and one selection callback. The composer passes in the column scope, itself
 * and an int of change flags. When nothing changed and the composer may skip, the whole body is
 * skipped. Otherwise the theme supplies the content padding and the gap between children. The
 * column node is then created or reused, and its measure policy, key hash and modifier are applied
 * before the children are emitted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;

public final class ComposeListContent implements TriFunction
{
    public final ArrayList items;
    public final String label;
    public final SuspendFunction1 onItemSelected;

    public ComposeListContent(final ArrayList items, final String label, final SuspendFunction1 onItemSelected) {
        this.items = items;
        this.label = label;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final ColumnReceiver scope = (ColumnReceiver)o;
        final UiComposer composer = (UiComposer)o2;
        final int intValue = ((Number)o3).intValue();
        // When the flags have bit 0x10 set and bit 0x01 clear, the arguments are marked unchanged,
        // so the output from the last composition is kept.
        if ((intValue & 0x11) == 0x10 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final UiModifier baseModifier = SemanticsModifiers.semantics(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ModifierRoot.instance, 1.0f), false, SharedLambdas.semanticsBlock);
            composer.startReplaceGroup(-1155443532);
            final CompositionLocalRef localTheme = ThemeLocals.localTheme;
            // The theme is read inside its own replace group, which is opened and closed around
            // each read: once here for the padding and again below for the spacing.
            final ThemeDimensions dimensions = ((AppTheme)composer.consume(localTheme)).dimensions;
            composer.end(false);
            final UiModifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(baseModifier, dimensions.padding.contentPadding);
            composer.startReplaceGroup(-1155443532);
            final ThemeDimensions dimensions2 = ((AppTheme)composer.consume(localTheme)).dimensions;
            composer.end(false);
            final float itemSpacing = dimensions2.spacing.itemSpacing;
            // Children are stacked top to bottom, with itemSpacing between neighbours, and aligned
            // to the start edge.
            final MeasurePolicyRef policy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(itemSpacing), SharedCompanion.horizontalStart, composer, 0);
            final int keyHash = composer.compoundKeyHash;
            final LocalValueMap localMap = composer.currentLocalMap();
            final UiModifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
            final UiNodeFactory factory = UiNodeContract.factory;
            final NodeConstructor nodeConstructor = UiNodeFactory.nodeConstructor;
            composer.startNode();
            // A new node is built only while inserting; on recomposition the existing node at this
            // position is reused.
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            }
            else {
                composer.useNode();
            }
            final UpdateBlock update = NodeUpdates.applyMeasurePolicy(factory, composer, policy, composer, localMap);
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged hash costs no update.
            if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, update);
            }
            UpdaterHelpers.set(composer, UiNodeFactory.setModifier, materialized);
            composer.startReplaceGroup(754622121);
            final ArrayList items = this.items;
            // Each item is one node, keyed by its index, whose click hands the item to onItemSelected.
            for (int i = 0; i < items.size(); i++) {
                final ListItem item = (ListItem)items.get(i);
                final LinkedHashMap<String, Object> entry = new LinkedHashMap<>();
                entry.put("item", item);
                entry.put("label", this.label);
                entry.put("onClick", (NullaryFunction)() -> this.onItemSelected.invoke(item));
                ScreenContent.Screen.node(composer, i, new ModifierChain.Element("listItem", entry));
            }
            // The first end closes the replace group of the item loop; the second closes the
            // column node opened by startNode.
            composer.end(false);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
