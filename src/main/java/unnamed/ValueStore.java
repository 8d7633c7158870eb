package unnamed;

import java.util.HashMap;

/** Values kept by key for the checkout screen. */
public final class ValueStore {
    public final HashMap<String, Object> values = new HashMap<>();
}
