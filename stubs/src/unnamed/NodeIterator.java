// Stand-in for AndroidX Navigation's NavGraph child iterator.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Unlike the iterator of AndroidX Navigation's NavGraph, this stub does not support remove.
 */
public final class NodeIterator implements Iterator<Object> {
    public final GraphState state;
    public int index = -1;

    public NodeIterator(GraphState state) {
        this.state = state;
    }

    @Override
    public boolean hasNext() {
        return index + 1 < state.nodes.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return state.nodes.valueAt(++index);
    }
}
