// Stand-in for the Koin-style dependency container's scope: resolves definitions by type and qualifier.
package unnamed;

public class ServiceScope {
    public final Container container;

    public ServiceScope(Container container) {
        this.container = container;
    }

    /** Resolves the definition of type (a KClass or Class) under qualifier, with parameters (FactoryParameters or null). */
    public Object get(Object type, Object parameters, Object qualifier) {
        String key = Definition.key(type, qualifier);
        FactoryProvider provider = container.registry.get(key);
        if (provider == null) {
            // This throws IllegalStateException where Koin throws NoDefinitionFoundException, and
            // no parent or linked scope is searched.
            throw new IllegalStateException("No definition found for type '" + key + "'. Check your definitions!");
        }
        return provider.get(this, parameters instanceof FactoryParameters ? parameters : new FactoryParameters());
    }
}
