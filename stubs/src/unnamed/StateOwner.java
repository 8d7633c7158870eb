// Stand-in for AndroidX SavedState's SavedStateRegistryOwner as its registry reads it: a lifecycle owner.
package unnamed;

public interface StateOwner extends LifecycleProvider {
}
