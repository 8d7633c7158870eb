// Stand-in for Kotlin's shared empty sequence.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class NoElementsSequence implements ItemSequence {
    public static final NoElementsSequence instance = new NoElementsSequence();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
