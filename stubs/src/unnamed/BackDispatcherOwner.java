// Stand-in for AndroidX Activity's OnBackPressedDispatcherOwner.
package unnamed;

public interface BackDispatcherOwner {
    BackCallbackManager getBackDispatcher();
}
