// Stand-in for a crypto library's JCA engine factory.
package unnamed;

import java.security.Provider;

public interface EngineFactory {
    Object createKeyFactory(String algorithm, Provider provider);
}
