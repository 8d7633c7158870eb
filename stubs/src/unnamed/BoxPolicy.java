// Stand-in for Compose foundation's box measure policy.
package unnamed;

public final class BoxPolicy extends MeasurePolicyRef {
}
