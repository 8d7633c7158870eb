// Stand-in for Compose's mutable value holder.
package unnamed;

public final class Holder {
    public Object value;
}
