// Stand-in for a Koin-style startKoin block: logger level, Android context, then the provider's modules.
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

public final class ContainerSetup {
    public final Context context;
    public final LogLevel level;
    public final ModuleProvider provider;

    public ContainerSetup(Context context, LogLevel level, ModuleProvider provider, int unused) {
        this.context = context;
        this.level = level;
        this.provider = provider;
    }

    /**
     * The level is kept but never applied, so no logger is set, unlike Koin's androidLogger, which
     * installs one at that level.
     */
    public void invoke(ContainerApp application) {
        DiModule androidModule = new DiModule();
        androidModule.add(new SingletonFactory(new Definition(Scopes.root, TypeRefs.of(Context.class), null, new Factory() {
            @Override
            public Object create(Object scope, Object parameters) {
                return context;
            }
        }, DefinitionKind.Singleton)));
        if (context instanceof Application) {
            androidModule.add(new SingletonFactory(new Definition(Scopes.root, TypeRefs.of(Application.class), null, new Factory() {
                @Override
                public Object create(Object scope, Object parameters) {
                    return context;
                }
            }, DefinitionKind.Singleton)));
        }
        application.modules(Collections.singletonList(androidModule));
        application.modules(new ArrayList<>(provider.createInstanceList()));
    }
}
