// Stand-in for AndroidX Navigation's NavGraph child iterator.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NodeIterator implements Iterator<Object> {
    public final GraphState state;
    public int index = -1;
    public boolean wentToNext;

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
        wentToNext = true;
        return state.nodes.valueAt(++index);
    }

    @Override
    public void remove() {
        if (!wentToNext) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        }
        Destination node = (Destination) state.nodes.valueAt(index);
        node.parent = null;
        state.nodes.removeAt(index--);
        wentToNext = false;
    }
}
