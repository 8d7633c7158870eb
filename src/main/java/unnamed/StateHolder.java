/*
 * Plain mutable holder of layout, text and node fields, with no logic.
 */
package unnamed;

public final class StateHolder {

    public long timestamp;
    public LayoutOwner owner;
    public DensityScope layout;
    public Object payload;
    public TextFormat format;
    public NodeHandle node;
}
