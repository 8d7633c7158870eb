// Stand-in for an entry with an id that is enabled or not.
package unnamed;

public final class Variant {
    public final long id;
    public final boolean enabled;

    public Variant(long id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }
}
