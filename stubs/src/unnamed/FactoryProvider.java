// Stand-in for Koin's factory instance provider: builds a new instance on every get.
package unnamed;

public class FactoryProvider {
    public final Definition definition;

    public FactoryProvider(Definition definition) {
        this.definition = definition;
    }

    public Object get(ServiceScope scope, Object parameters) {
        return definition.body.create(scope, parameters);
    }
}
