// Stand-in for the Compose focus node that currently holds focus.
package unnamed;

import android.graphics.Rect;

public class FocusTargetNode {
    public Rect bounds;
}
