// Stand-in for Compose UI's hit-test result: the nodes hit, in order.
package unnamed;

import java.util.ArrayList;

public final class HitResults {
    public final ArrayList<Object> hits = new ArrayList<>();
}
