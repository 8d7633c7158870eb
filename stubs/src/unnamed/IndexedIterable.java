// Stand-in for AndroidX Collection's value iterator over a sparse array.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterable implements Iterator<Object> {
    public final NodeArray array;
    public int index;

    public IndexedIterable(int kind, NodeArray array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return array.valueAt(index++);
    }
}
