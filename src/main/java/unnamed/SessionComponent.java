package unnamed;

/** A session's parts: its source, its listener, and its primary and secondary texts. */
public final class SessionComponent {
    public final SessionSource source;
    public final SessionListener listener;
    public final String primaryText;
    public final String secondaryText;

    public SessionComponent(SessionSource source, SessionListener listener, String primaryText, String secondaryText) {
        this.source = source;
        this.listener = listener;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
