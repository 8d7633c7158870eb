// Stand-in for the Compose runtime's composition-local map, as the composer hands it out.
package unnamed;

public class LocalValueMap extends LocalMap {
}
