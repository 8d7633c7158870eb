// Stand-in for Koin's singleton instance provider: builds once, then returns the same instance.
package unnamed;

public final class SingletonFactory extends FactoryProvider {
    private Object value;
    private boolean created;

    public SingletonFactory(Definition definition) {
        super(definition);
    }

    @Override
    public synchronized Object get(ServiceScope scope, Object parameters) {
        if (!created) {
            value = super.get(scope, parameters);
            created = true;
        }
        return value;
    }
}
