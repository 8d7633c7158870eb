// Stand-in for the Flutter embedding's PlatformViewsController: the platform views by id, with no rendering.
package unnamed;

import java.util.HashMap;

public class ViewsController {
    /** The accessibility delegate's hold on the accessibility bridge. */
    public static final class Accessibility {
        public io.flutter.view.AccessibilityBridge bridge;
    }

    public final Accessibility accessibility = new Accessibility();
    public final HashMap<Integer, ViewRequest> views = new HashMap<>();
    /** The channel handler the view calls go to, and the controller that owns it. */
    public final ViewsController delegate = this;
    public final Object owner = this;
    public boolean softwareRendering;

    public void createForLayer(ViewRequest request) {
        views.put(request.viewId, request);
    }

    /**
     * Returns the view id, where Flutter returns a texture id from its texture registry.
     */
    public long createForTexture(ViewRequest request) {
        views.put(request.viewId, request);
        return request.viewId;
    }

    public void offset(int viewId, double top, double left) {
        ViewRequest view = views.get(viewId);
        if (view != null) {
            view.top = top;
            view.left = left;
        }
    }

    public void setDirection(int viewId, int direction) {
        ViewRequest view = views.get(viewId);
        if (view != null) {
            view.direction = direction;
        }
    }

    public void resize(ResizeRequest request, ResizeCallback callback) {
        ViewRequest view = views.get(request.viewId);
        if (view != null) {
            view.width = request.newLogicalWidth;
            view.height = request.newLogicalHeight;
            callback.run(view.width, view.height);
        }
    }

    /** The stand-in draws nothing, so there is no touch to deliver, no focus to clear and nothing to redraw. */
    public void onTouch(TouchEvent touch) {
    }

    public void clearFocus(int viewId) {
    }

    public void refreshView(int viewId) {
    }

    public boolean isViewHandled(int viewId) {
        return views.containsKey(viewId);
    }

    public void dispose(int viewId) {
        views.remove(viewId);
    }

    public void onDetached() {
        views.clear();
    }
}
