// Stand-in for kotlinx.collections.immutable's persistent ordered set: first, last and each element's links.
package unnamed;

public final class OrderedSet {
    public final Object first;
    public final Object last;
    public final LinkMap links;

    public OrderedSet(Object first, Object last, LinkMap links) {
        this.first = first;
        this.last = last;
        this.links = links;
    }
}
