// Stand-in for Compose UI's MeasurePolicy; the stand-in measures nothing.
package unnamed;

public class MeasurePolicyRef {
}
