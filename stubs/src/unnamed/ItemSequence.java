// Stand-in for Kotlin's Sequence interface.
package unnamed;

import java.util.Iterator;

public interface ItemSequence {
    Iterator iterator();
}
