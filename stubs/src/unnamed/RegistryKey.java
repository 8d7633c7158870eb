// Stand-in for a Compose runtime registry entry key.
package unnamed;

public class RegistryKey {
}
