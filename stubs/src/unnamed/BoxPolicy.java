// Stand-in for Compose foundation's box measure policy.
package unnamed;

public final class BoxPolicy extends MeasurePolicyRef {
    public final boolean propagateMinConstraints;

    public BoxPolicy(Object alignment, boolean propagateMinConstraints) {
        super("Box", null, alignment);
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
