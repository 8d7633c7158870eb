// Stand-in for the Flutter tool's generated plugin registrant, which attaches plugins to an engine.
package unnamed;

public final class EngineAttacher {
    public static void attach(FlutterEngine engine) {
        // The app is built with no plugins, so there is nothing to attach.
    }
}
