// Stand-in for AndroidX Navigation's DeepLinkMatch: a destination that matched a request, ordered by how well.
package unnamed;

public final class DestinationMatch implements Comparable<DestinationMatch> {
    public final Destination destination;
    public final boolean exact;

    public DestinationMatch(Destination destination, boolean exact) {
        this.destination = destination;
        this.exact = exact;
    }

    @Override
    public int compareTo(DestinationMatch other) {
        return Boolean.compare(exact, other.exact);
    }
}
