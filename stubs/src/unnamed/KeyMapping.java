// Stand-in for Compose's platform key mapping object.
package unnamed;

public final class KeyMapping {
    public static final KeyMapping instance = new KeyMapping();
    public Object payload;
}
