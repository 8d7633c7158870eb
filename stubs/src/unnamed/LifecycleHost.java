// Stand-in for the lifecycle side of AndroidX Fragment's host callbacks.
package unnamed;

public interface LifecycleHost {
    LifecycleState getLifecycle();
}
