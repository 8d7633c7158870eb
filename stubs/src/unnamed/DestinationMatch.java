// Stand-in for AndroidX Navigation's DeepLinkMatch: a destination that matched a request; the stand-in's matches are all exact, so equal in rank.
package unnamed;

public final class DestinationMatch implements Comparable<DestinationMatch> {
    public final Destination destination;

    public DestinationMatch(Destination destination) {
        this.destination = destination;
    }

    @Override
    public int compareTo(DestinationMatch other) {
        return 0;
    }
}
