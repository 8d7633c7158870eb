// Stand-in for the Compose host view (AndroidComposeView): its intent handler and focused node.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AndroidComposeView extends FrameLayout {
    public InputIntentHandler intentHandler = new InputIntentHandler();
    public FocusTargetNode focused;

    public AndroidComposeView(Context context) {
        super(context);
    }

    public FocusTargetNode findFocusedNode() {
        return focused;
    }
}
