/*
 * Each create call builds a new component: kind 8 yields a CoreComponent, and every other kind, 4
 * included, yields a FactoryComponent.
 */
package unnamed;

/** A definition body by kind: 8 builds the SDK's core component, 4 a factory component. */
public final class ModuleLambda implements Factory {
    public final int kind;

    public ModuleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object scope, Object parameters) {
        return kind == 8 ? new CoreComponent() : new FactoryComponent();
    }
}
