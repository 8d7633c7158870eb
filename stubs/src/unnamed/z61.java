// Stand-in for Compose's KeyEvent value class wrapping an android.view.KeyEvent, under this source's short name.
package unnamed;

import android.view.KeyEvent;

public final class z61 {
    public final KeyEvent a;

    public z61(KeyEvent event) {
        this.a = event;
    }
}
