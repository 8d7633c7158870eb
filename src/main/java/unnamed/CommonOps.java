/*
 * Stateless static helpers for flows, composed nodes and guarded actions; each works only on its
 * arguments. messageCard is the involved one: it gathers the card's texts and action into an
 * ordered map and emits a single node whose modifier carries that map. guard turns a runtime
 * failure into a call to the fallback plus a success flag.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Shared operations called across the SDK's view models and screens.
 */
public final class CommonOps {
    public static FlowStream distinctValues(FlowStream flow) {
        return new FlowStream(FlowKt.distinctUntilChanged(flow));
    }

    /** Emits a message card node whose modifier records its texts and its action. */
    public static void messageCard(String title, String subtitle, ImageSpec image, String description, ActionSpec action,
                                   UiComposer composer, int changed, int defaults) {
        // Insertion order keeps the keys as title, subtitle, image, description, action for
        // whoever reads the modifier; null values are kept as entries.
        java.util.LinkedHashMap<String, Object> card = new java.util.LinkedHashMap<>();
        card.put("title", title);
        card.put("subtitle", subtitle);
        card.put("image", image);
        card.put("description", description);
        card.put("action", action);
        // Every start here has a matching end below, the node's end before the group's.
        composer.startReplaceGroup(-1101442196);
        composer.startNode();
        // A node is created only while the composer is inserting; otherwise the existing node is
        // reused and only its modifier is set again.
        if (composer.inserting) {
            composer.createNode(NodeSetters.factory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, NodeSetters.setModifier, EmptyModifier.instance.then(new ModifierChain.Element("messageCard", card)));
        composer.end(true);
        composer.end(false);
    }

    public static VelocityVector copyVector(VelocityVector vector) {
        // The values array is cloned, so the copy and the original do not share storage.
        return new VelocityVector(vector.getValues().clone());
    }

    /** The stand-in magnifier is never attached, so there is nothing to show or hide. */
    public static void showOverlay(DensityScope density, Overlay overlay, long size, OverlayStyle style, long offset) {
    }

    public static void hideOverlay(Overlay overlay) {
    }

    public static void invalidateDraw(NodeBase node) {
        // Counts requests instead of drawing; nothing here resets the counter.
        node.drawInvalidations++;
    }

    /** Runs action for reason; when it fails, fallback gets the failure and there is nothing to report. */
    public static GuardResult guard(kotlin.jvm.functions.Function0 action, GuardReason reason, kotlin.jvm.functions.Function1 fallback) {
        // Only RuntimeException is caught; checked exceptions and Errors escape guard, and then no
        // GuardResult is returned.
        boolean succeeded = true;
        try {
            action.invoke();
        } catch (RuntimeException e) {
            fallback.invoke(e);
            succeeded = false;
        }
        // Every call gets a new random id, whether the action succeeded or not.
        return new GuardResult(succeeded, java.util.UUID.randomUUID().toString());
    }
}
