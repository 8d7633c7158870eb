// Stand-in for the Flutter embedding's PlatformViewTouch.
package unnamed;

public final class TouchEvent {
    public int viewId;
}
