// Stand-in for the Flutter engine's JNI link: reports the engine's surface-control setting; runs no native code.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean surfaceControlEnabled;

    public boolean IsSurfaceControlEnabled() {
        return surfaceControlEnabled;
    }
}
