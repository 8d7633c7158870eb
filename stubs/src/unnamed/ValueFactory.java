// Stand-in for Koin's inject() initializer: kind 0 resolves the checkout settings from a scope.
package unnamed;

public final class ValueFactory implements Producer {
    public final ServiceScope scope;
    public final int kind;

    public ValueFactory(ServiceScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object create() {
        return scope.get(TypeRefs.of(CheckoutSettings.class), null, null);
    }
}
