/*
 * Registers the SDK's definitions in a DI module when invoked. Settings, the device environment,
 * device info, analytics and the event client are singletons, created once and then shared.
 * Session components and presenters are registered as factories.
 */
package unnamed;

/** The SDK's checkout definitions: settings, device, analytics, the event client and the per-use components. */
public final class ModuleInit {
    public ModuleInit(int kind) {
    }

    public void invoke(DiModule module) {
        // The number passed to each DependencyFactory selects the body that builds that type, and
        // each type here has its own number.
        ModuleSetup.single(module, CheckoutSettings.class, null, new DependencyFactory(6, (byte) 0));
        ModuleSetup.single(module, DeviceEnvironment.class, null, new DependencyFactory(7, (byte) 0));
        ModuleSetup.single(module, DeviceInfoReader.class, null, new DependencyFactory(13, (byte) 0));
        ModuleSetup.single(module, AnalyticsReporter.class, null, new DependencyFactory(17, (byte) 0));
        ModuleSetup.single(module, EventClient.class, null, new ModuleSetup(2));
        // Built anew for every lookup, from the parameters given with it.
        module.add(new FactoryProvider(new Definition(Scopes.root, TypeRefs.of(SessionComponent.class), null, new DependencyFactory(5, (byte) 0), DefinitionKind.Factory)));
        // A new presenter for every lookup, so each checkout screen gets its own input and
        // collaborators.
        module.add(new FactoryProvider(new Definition(Scopes.root, TypeRefs.of(CheckoutPresenter.class), null, new DependencyFactory(14, (byte) 0), DefinitionKind.Factory)));
    }
}
