// Stand-in for Compose foundation's interaction that starts a press.
package unnamed;

/**
 * Has no press position, unlike Compose's PressInteraction.Press, which holds one.
 */
public final class PressStarted implements UserInteraction {
}
