package unnamed;

/** Where a checkout session comes from. */
public interface SessionSource {
}
