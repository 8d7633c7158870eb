// Stand-in for the Compose focus node that currently holds focus, under this source's short name.
package unnamed;

import android.graphics.Rect;

public class h92 {
    public Rect bounds;
}
