/*
 * Pairs an optional message with a flag; none is the shared empty result.
 */
package unnamed;

/** What a dispatch reports: the queued event's id, or null, and a flag. */
public final class ResolveResult {
    /**
     * The shared result for when nothing was queued: a null message and a false flag.
     */
    public static final ResolveResult none = new ResolveResult(null, false);

    public final String message;
    public final boolean flag;

    public ResolveResult(String message, boolean flag) {
        this.message = message;
        this.flag = flag;
    }
}
