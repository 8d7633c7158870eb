// Stand-in for Compose UI's ComposeView: composes its content when attached; no layout or drawing.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class ComposeView extends FrameLayout {
    public final UiNode root = new UiNode();
    public UiComposer composer;
    private Factory content;

    public ComposeView(Context context) {
        super(context);
    }

    /** The stand-in composes each view on its own, so a parent context is not kept. */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(Factory content) {
        this.content = content;
        if (isAttachedToWindow()) {
            compose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        compose();
    }

    /** Composes the content, or recomposes it against what the last pass recorded. */
    public void compose() {
        if (content == null) {
            return;
        }
        if (composer == null) {
            composer = new UiComposer(getContext(), root);
        }
        composer.compose(content);
    }
}
