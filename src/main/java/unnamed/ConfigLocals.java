/*
 * Static and mutable; it starts at the default holder, and assigning it replaces it for every
 * reader.
 */
package unnamed;

/** The configuration the checkout's composition currently provides. */
public final class ConfigLocals {
    public static ConfigHolder current = Defaults.defaultConfig;
}
