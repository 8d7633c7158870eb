// Stand-in for Tink's PrimitiveRegistry: primitive constructors and wrappers by class.
package unnamed;

import java.util.HashMap;

public final class WrapperRegistry {
    public final HashMap<Object, Object> constructors = new HashMap<>();
    public final HashMap<Object, Object> wrappers = new HashMap<>();
}
