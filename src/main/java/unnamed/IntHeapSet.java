/*
 * Keeps boxed ints in an ArrayList as a binary max-heap. insert sifts a new value up. removeMax
 * takes the root and sifts the moved last element down. insert skips a value equal to the root or
 * to the last slot, and removeMax keeps popping while the root still equals the max, so equal
 * copies leave together.
 */
package unnamed;

import java.util.ArrayList;

public final class IntHeapSet {
    public final ArrayList heap;

    /**
     * Removes and returns the largest element, together with any copies of it at the top.
     */
    public int removeMax() {
        // An empty set is rejected before index 0 is read.
        if (heap.size() <= 0) {
            Errors.noSuchElement("Set is empty");
            throw null;
        }

        int max = ((Number) heap.get(0)).intValue();
        // Example: heap [5,5,3] loses its first 5, sifts to [5,3], loses the second 5, leaves [3],
        // and returns 5.
        while (!heap.isEmpty() && ((Number) heap.get(0)).intValue() == max) {
            heap.set(0, CollectionUtils.last(heap));
            heap.remove(heap.size() - 1);
            int length = heap.size();
            int half = heap.size() >>> 1;
            int k = 0;

            while (k < half) {
                int num = ((Number) heap.get(k)).intValue();
                // The children of k sit at 2k+1 and 2k+2; half = size/2 keeps k on nodes that have
                // at least a left child.
                int child2 = (k + 1) * 2;
                int child1 = child2 - 1;
                int num1 = ((Number) heap.get(child1)).intValue();
                if (child2 < length) {
                    int num2 = ((Number) heap.get(child2)).intValue();
                    // The larger child is preferred, and a tie goes to the left child.
                    if (num2 > num1) {
                        if (num2 > num) {
                            heap.set(k, num2);
                            heap.set(child2, num);
                            k = child2;
                            continue;
                        }
                        break;
                    }
                }
                if (num1 <= num) {
                    break;
                }
                heap.set(k, num1);
                heap.set(child1, num);
                k = child1;
            }
        }

        return max;
    }

    /**
     * Inserts a number unless it equals the current first or last entry.
     */
    public void insert(int value) {
        if (!this.heap.isEmpty() && (((Number) heap.get(0)).intValue() == value || ((Number) heap.get(heap.size() - 1)).intValue() == value)) {

        } else {
            int k = heap.size();

            heap.add(value);
            while (k > 0) {
                // ((k+1)>>>1)-1 equals (k-1)/2, the parent slot; for example k=4 gives 1.
                int parent = ((k + 1) >>> 1) - 1;
                int valueParent = ((Number) heap.get(parent)).intValue();

                // The hole moves up while parents are smaller, and the value is written once where
                // the hole stops.
                if (value > valueParent) {
                    heap.set(k, valueParent);
                    k = parent;
                } else {
                    break;
                }
            }

            heap.set(k, value);
        }
    }

    /**
     * Both variants start with an empty list.
     */
    public IntHeapSet(int variant) {
        switch (variant) {
            case 1: {
                ArrayList list = new ArrayList<>();
                this.heap = list;
                return;
            }
            default:
                this.heap = new ArrayList<>();
                return;
        }
    }
}
