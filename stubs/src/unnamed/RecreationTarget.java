// Stand-in for AndroidX Lifecycle's saved-state handle recreation hook, created again with its no-argument constructor.
package unnamed;

public final class RecreationTarget {
    public RecreationTarget() {
    }
}
