// Stand-in for the Compose runtime's composition-local map.
package unnamed;

import java.util.HashMap;

public class LocalMap extends HashMap<Object, Object> {
}
