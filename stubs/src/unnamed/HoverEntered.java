// Stand-in for Compose foundation's interaction that starts a hover.
package unnamed;

public final class HoverEntered implements UserInteraction {
}
