// Stand-in for Compose foundation's column measure policy.
package unnamed;

public final class ColumnPolicy extends MeasurePolicyRef {
    public ColumnPolicy(Object arrangement, Object alignment) {
        super("Column", arrangement, alignment);
    }
}
