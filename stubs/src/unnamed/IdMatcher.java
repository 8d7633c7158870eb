// Stand-in for matching an entry id against a trace id.
package unnamed;

public final class IdMatcher {
    public static boolean matches(long id, long traceId) {
        return id == traceId;
    }
}
