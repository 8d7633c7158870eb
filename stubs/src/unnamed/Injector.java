// Stand-in for the Flutter embedding's FlutterInjector singleton.
package unnamed;

public final class Injector {
    private static final Injector INSTANCE = new Injector();

    public static Injector instance() {
        return INSTANCE;
    }
}
