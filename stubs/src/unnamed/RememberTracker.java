// Stand-in for the Compose runtime's remember-observer manager.
package unnamed;

public final class RememberTracker {
}
