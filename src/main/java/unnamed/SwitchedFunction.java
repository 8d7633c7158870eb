/*
 * One composable-lambda class that picks its body by kind, with first and second holding the
 * captured values each kind casts. Every branch reads the changed flags, and when the low two bits
 * equal 2 and the composer is skipping, it skips to the group end instead of emitting. Kind 0
 * builds a message card, kind 1 shows a content destination's body, kind 2 lays out a panel, and
 * any other kind renders a composable destination's content for a back stack entry.
 */
package unnamed;

import kotlin.Unit;

public final class SwitchedFunction implements Factory {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchedFunction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object create(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                MessageBody body = (MessageBody) first;
                UiComposer composer = (UiComposer) composerArg;
                // For example, changed 6 has low bits 2 and may skip, while changed 3 always
                // emits.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String title = body.title;
                    String imageUrl = body.imageUrl;
                    // An empty imageUrl gives no image, so "" passes null to the card.
                    ImageSpec image = (imageUrl.length() > 0) ? new ImageSpec(body.imageAlt, imageUrl, body.imageStyle) : null;
                    String description = body.description;
                    String tag = body.tag;
                    // A null tag becomes an empty string for the action.
                    tag = (tag == null) ? "" : tag;
                    // second is cast to Thunk and passed along with the action.
                    ActionSpec action = new ActionSpec(tag, body.actionStyle, body.actionIcon, (Thunk) second, 2);
                    CommonOps.messageCard(title, null, image, description, action, composer, 0, 2);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((ContentDestination) first).body.show((BackStackEntry) second, composer, 0);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    PanelLayouts.panel((PanelState) first, (PanelContent) second, composer, 0);
                }
                return Unit.INSTANCE;
            }

            default: {
                UiComposer composer = (UiComposer) composerArg;
                int n = ((Number) changedArg).intValue();
                // Here first is the back stack entry and second the transition scope, the reverse
                // of kind 1's roles.
                BackStackEntry entry = (BackStackEntry) first;
                if ((n & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((ComposableDestination) entry.destination).content.render((TransitionScope) second, entry, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
