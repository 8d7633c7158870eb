// Stand-in for the Flutter embedding's PlatformViewsChannel.PlatformViewsHandler.
package unnamed;

public interface ViewsHandler {
    void createForLayer(ViewRequest request);

    long createForTexture(ViewRequest request);

    void createView(ViewRequest request);

    void setSoftwareRendering(boolean enabled);

    void attachAccessibility(io.flutter.view.AccessibilityBridge bridge);

    void offset(int viewId, double top, double left);

    void setDirection(int viewId, int direction);

    boolean isViewHandled(int viewId);

    void dispose(int viewId);

    void resize(ResizeRequest request, ResizeCallback callback);

    void clearFocus(int viewId);

    void onDetached();

    void onTouch(TouchEvent touch);

    void refreshView(int viewId);

    boolean isSurfaceControlEnabled();
}
