/*
 * A live, writable window onto a backing list that covers backing indexes offset up to end,
 * exclusive. Every read and write maps view index i to backing index i + offset, and each
 * structural change adjusts end so that size stays end - offset. Changes made to the backing list
 * directly are not seen by end. subList nests a view over this view, so nested edits go through
 * this view's bookkeeping.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements List, MutableListMarker {
    public final List backing;
    public final int offset;
    /**
     * The only mutable field; every add and remove made through the view moves it.
     */
    public int end;

    @Override
    public final void add(int i, Object element) {
        // The index is mapped without a view-side bounds check, so the backing list's add decides
        // what is valid.
        int actualIndex = i + offset;
        backing.add(actualIndex, element);
        end++;
    }

    @Override
    public final boolean addAll(int i, Collection c) {
        int actualIndex = i + offset;
        backing.addAll(actualIndex, c);
        // end grows by the collection's size, counted after the insert.
        end += c.size();
        return c.size() > 0;
    }

    @Override
    public final void clear() {
        // Removes from the last element backward so the elements still to remove keep their
        // indexes; offset 2 and end 5 remove backing indexes 4, 3, then 2.
        int i = end - 1;
        int start = offset;

        if (start <= i) {
            while (true) {
                backing.remove(i);
                // This is tested before decrementing, so the loop stops exactly at offset.
                if (i == start) {
                    break;
                }
                i--;
            }
        }

        end = start;
    }

    @Override
    public final boolean contains(Object element) {
        int i = end;

        for (int j = offset; j < i; j++) {
            Object obj = backing.get(j);
            if (ObjectEquality.areEqual(obj, element)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final Object get(int i) {
        // Bounds are checked against this view's size before the index is mapped.
        IndexChecks.checkElementIndex(i, this);
        int actualIndex = i + offset;
        return backing.get(actualIndex);
    }

    @Override
    public final int indexOf(Object element) {
        int i = end;

        for (int start = offset; start < i; start++) {
            if (ObjectEquality.areEqual(backing.get(start), element)) {
                // Subtracting offset turns the backing index back into a view index.
                return start - offset;
            }
        }

        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return end == offset;
    }

    @Override
    public final Iterator iterator() {
        return new SubListIterator(0, this);
    }

    @Override
    public final int lastIndexOf(Object element) {
        // Scanning backward from end-1 makes the first hit the last occurrence.
        int i = end - 1;
        int start = offset;

        if (start <= i) {
            while (true) {
                if (ObjectEquality.areEqual(backing.get(i), element)) {
                    return i - offset;
                }

                if (i == start) {
                    break;
                }

                i--;
            }
        }

        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new SubListIterator(0, this);
    }

    @Override
    public final boolean remove(Object element) {
        int i = end;

        for (int j = offset; j < i; j++) {
            if (ObjectEquality.areEqual(backing.get(j), element)) {
                // Only the first matching element is removed.
                backing.remove(j);
                end--;
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int oldSize = end;

        for (Object c : collection) {
            // Each element of the collection removes one occurrence at most, so a value appearing
            // twice in the view survives once unless it is listed twice.
            remove(c);
        }

        return oldSize != end;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int oldSize = end;
        // Walks backward so that removing at i leaves the lower indexes still to be visited in
        // place.
        int i = end - 1;
        int start = offset;

        if (start <= i) {
            while (true) {
                if (!collection.contains(backing.get(i))) {
                    backing.remove(i);
                    end--;
                }

                if (i == start) {
                    break;
                }

                i--;
            }
        }

        return oldSize != end;
    }

    @Override
    public final Object set(int i, Object element) {
        IndexChecks.checkElementIndex(i, this);
        int actualIndex = i + offset;
        return backing.set(actualIndex, element);
    }

    @Override
    public final int size() {
        return end - offset;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        IndexChecks.checkRangeIndexes(this, fromIndex, toIndex);
        // The nested view wraps this view rather than the backing list, so its changes also update
        // this view's end.
        return new SubListView(this, fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        return ArrayConversions.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ArrayConversions.toTypedArray(this, array);
    }

    public SubListView(List backing, int offset, int end) {
        this.backing = backing;
        this.offset = offset;
        this.end = end;
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new SubListIterator(i, this);
    }

    @Override
    public final boolean add(Object element) {
        // Inserts at backing index end, right after the view's last element, which is not
        // necessarily the backing list's tail.
        backing.add(end++, element);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        backing.addAll(end, collection);
        end += collection.size();
        return collection.size() > 0;
    }

    @Override
    public final Object remove(int i) {
        IndexChecks.checkElementIndex(i, this);
        int actualIndex = i + offset;
        Object obj = backing.remove(actualIndex);
        end--;
        return obj;
    }
}
