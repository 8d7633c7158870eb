// Stand-in for kotlinx.collections.immutable's ordered-set links: an element's neighbours.
package unnamed;

public final class Link {
    public final Object previous;
    public final Object next;

    public Link(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}
