package unnamed;

/** Told about a checkout session's outcome. */
public interface SessionListener {
}
