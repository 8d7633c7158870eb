/*
 * Built from a session source, a listener and two display texts.
 */
package unnamed;

/** A session's parts: its source, its listener, and its primary and secondary texts. */
public final class SessionComponent {
    public SessionComponent(SessionSource source, SessionListener listener, String primaryText, String secondaryText) {
    }
}
