// Stand-in for Kotlin's Sequence { iterator } adapter over an existing iterator.
package unnamed;

import java.util.Iterator;

public final class SequenceSource implements ItemSequence {
    public final Iterator source;

    public SequenceSource(int kind, Iterator source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source;
    }
}
