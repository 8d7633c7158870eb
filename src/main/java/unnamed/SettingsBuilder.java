/*
 * Holds a mutable limit, 0 by default, that build copies into an immutable Settings record.
 */
package unnamed;

/** Builds settings that carry a limit. */
public final class SettingsBuilder {
    public record Settings(int limit) {}

    public int limit;

    public Settings build() {
        return new Settings(limit);
    }
}
