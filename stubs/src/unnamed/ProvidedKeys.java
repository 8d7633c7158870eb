// Stand-in for Compose's provided-value keys.
package unnamed;

public final class ProvidedKeys {
    public static final ProvidedKey primary = new ProvidedKey();
}
