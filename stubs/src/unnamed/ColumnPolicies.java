// Stand-in for Compose foundation's columnMeasurePolicy.
package unnamed;

public final class ColumnPolicies {
    public static ColumnPolicy of(Object arrangement, Object alignment, UiComposer composer, int changed) {
        // Arrangement and alignment are ignored here, unlike Compose, whose policy follows them.
        return new ColumnPolicy();
    }

    public static MeasurePolicyRef columnMeasurePolicy(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return of(arrangement, alignment, composer, changed);
    }
}
