// Stand-in for the iterator of Kotlin's DropSequence: skips count elements of the source, then yields the rest.
package unnamed;

import java.util.Iterator;

public final class SkippingIterator implements Iterator {
    public final Iterator iterator;
    public int left;

    public SkippingIterator(TakeSequence sequence) {
        this.iterator = sequence.source.iterator();
        this.left = sequence.count;
    }

    private void skip() {
        while (left > 0 && iterator.hasNext()) {
            iterator.next();
            left--;
        }
    }

    @Override
    public boolean hasNext() {
        skip();
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        skip();
        return iterator.next();
    }
}
