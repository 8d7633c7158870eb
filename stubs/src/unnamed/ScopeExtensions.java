// Stand-in for Koin-Android's androidApplication() scope extension.
package unnamed;

import android.app.Application;

public final class ScopeExtensions {
    public static Application application(ServiceScope scope) {
        return (Application) scope.get(TypeRefs.of(Application.class), null, null);
    }
}
