// Stand-in for a Compose provided-value key.
package unnamed;

public final class ProvidedKey {
}
