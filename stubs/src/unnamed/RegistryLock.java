// Stand-in for AndroidX SavedState's synchronization lock object.
package unnamed;

public final class RegistryLock {
}
