// Stand-in for AndroidX Lifecycle's viewModelFactory { initializer { } } builder.
package unnamed;

public final class InitializerFactoryBuilder {
    public InitializerFactoryBuilder(int unused) {
    }

    /**
     * The initializer is dropped, unlike AndroidX Lifecycle's builder, which keeps it for the
     * factory it builds.
     */
    public void addInitializer(Object type, InitializerLambda initializer) {
    }

    public InitializerFactoryBuilder build() {
        return this;
    }
}
