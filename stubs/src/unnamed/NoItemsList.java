// Stand-in for Kotlin's shared empty list.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class NoItemsList extends AbstractList implements RandomAccess {
    public static final NoItemsList instance = new NoItemsList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
