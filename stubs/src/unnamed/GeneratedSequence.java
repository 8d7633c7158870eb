// Stand-in for Kotlin's generateSequence(seed, next): yields the seed, then next(previous) until null.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class GeneratedSequence implements ItemSequence {
    public final ValueSupplier initial;
    public final SuspendFunction1 next;

    public GeneratedSequence(ValueSupplier initial, SuspendFunction1 next) {
        this.initial = initial;
        this.next = next;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            Object item;
            int state = -2; // -2 not started, -1 needs computing, 0 done, 1 item ready

            private void compute() {
                item = state == -2 ? initial.get() : next.invoke(item);
                state = item == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) compute();
                return state == 1;
            }

            @Override
            public Object next() {
                if (!hasNext()) throw new NoSuchElementException();
                state = -1;
                return item;
            }
        };
    }
}
