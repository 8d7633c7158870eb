// Stand-in for AndroidX navigation's NavBackStackEntry: the destination it shows.
package unnamed;

public class BackStackEntry {
    public final Object destination;

    public BackStackEntry(Object destination) {
        this.destination = destination;
    }
}
