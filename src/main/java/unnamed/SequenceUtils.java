/*
 * Builds sequences from an iterator or a nullable seed, and copies a sequence into a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends SequenceBase
{
    public static ItemSequence asSequence(final Iterator iterator) {
        final SequenceSource source = new SequenceSource(1, iterator);
        return new OnceSequence(source);
    }

    public static ItemSequence sequenceOfNullable(final Object o, final SuspendFunction1 suspendFunction1) {
        // A null seed gives the shared empty sequence; otherwise the seed and the function drive a
        // GeneratedSequence.
        if (o == null) {
            return NoElementsSequence.instance;
        }
        return new GeneratedSequence(new ValueSupplier(15, o), suspendFunction1);
    }

    /**
     * The list shape depends on size: none gives the shared empty list, one gives listOf, and more
     * gives an ArrayList. With three elements, the first is added before the loop and the loop
     * adds two.
     */
    public static List toList(final ItemSequence sequence) {
        final Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return NoItemsList.instance;
        }
        final Object next = iterator.next();
        if (!iterator.hasNext()) {
            return ListFactory.listOf(next);
        }
        final ArrayList<Object> list = new ArrayList<Object>();
        list.add(next);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
