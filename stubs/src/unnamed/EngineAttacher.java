// Stand-in for the Flutter tool's generated plugin registrant, which attaches plugins to an engine.
package unnamed;

public final class EngineAttacher {
    public static void attach(FlutterEngine engine) {
        engine.attached = true;
    }
}
