// Stand-in for AndroidX Lifecycle's viewModelFactory { initializer { } } builder: initializers by view model class.
package unnamed;

import java.util.LinkedHashMap;

public final class InitializerFactoryBuilder {
    public final LinkedHashMap<Object, InitializerLambda> initializers = new LinkedHashMap<>();

    public InitializerFactoryBuilder(int unused) {
    }

    public void addInitializer(Object type, InitializerLambda initializer) {
        initializers.put(type, initializer);
    }

    public InitializerFactoryBuilder build() {
        return this;
    }
}
