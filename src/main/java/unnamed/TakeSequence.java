/*
 * Wraps a sequence with a non-negative count and folds repeated drop calls into a single wrapper
 * when the sum fits in an int. Iteration goes through a SkippingIterator that is given this
 * wrapper.
 */
package unnamed;

import java.util.Iterator;

public final class TakeSequence implements ElementSequence, Droppable {
    public final ElementSequence source;
    public final int count;

    public TakeSequence(final ElementSequence sequence, final int remaining) {
        sequence.getClass();
        this.source = sequence;
        this.count = remaining;
        // Checked after the fields are set, so a negative count throws before the instance can be
        // used.
        if (remaining < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + remaining + ".".toString());
        }
    }

    // Folds the counts into one level unless their sum overflows.
    @Override
    public final ElementSequence drop(final int n) {
        // For example, count 3 and n 2 give a wrapper over source with 5. Count Integer.MAX_VALUE
        // and n 1 wrap to a negative sum, so a nested wrapper over this is returned instead.
        final int result = count + n;
        if (result < 0) {
            return new TakeSequence(this, n);
        }
        return new TakeSequence(source, result);
    }

    @Override
    public final Iterator iterator() {
        return new SkippingIterator(this);
    }
}
