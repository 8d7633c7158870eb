// Stand-in for the Compose runtime's global registry state: a persistent ordered set swapped atomically.
package unnamed;

public final class GlobalState {
    public static final AtomicState state = new AtomicState(new OrderedSet(Markers.END, Markers.END, LinkMap.EMPTY));
}
