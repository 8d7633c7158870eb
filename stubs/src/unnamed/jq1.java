// Stand-in for the Compose view's intent handler: i intercepts an event, b handles the rest, under this source's short name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class jq1 {
    public final List<mt0> handled = new ArrayList<>();

    public boolean i(mt0 event) {
        return false;
    }

    public void b(mt0 event) {
        handled.add(event);
    }
}
