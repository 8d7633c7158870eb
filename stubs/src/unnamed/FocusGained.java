// Stand-in for Compose foundation's interaction that starts a focus.
package unnamed;

public final class FocusGained implements UserInteraction {
}
