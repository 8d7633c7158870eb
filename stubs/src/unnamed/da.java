// Stand-in for the Compose host view (AndroidComposeView): its intent handler and focused node, under this source's short name.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class da extends FrameLayout {
    public jq1 t0 = new jq1();
    public h92 focused;

    public da(Context context) {
        super(context);
    }

    public h92 x() {
        return focused;
    }
}
