// Stand-in for Compose UI's MeasurePolicy: records the arrangement and alignment a layout was given; measures nothing.
package unnamed;

public class MeasurePolicyRef {
    public final String layout;
    public final Object arrangement;
    public final Object alignment;

    public MeasurePolicyRef(String layout, Object arrangement, Object alignment) {
        this.layout = layout;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
