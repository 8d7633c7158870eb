// Stand-in for the Flutter embedding's PlatformViewBufferResized callback.
package unnamed;

public interface ResizeCallback {
    void run(double width, double height);
}
