// Stand-in for the Flutter embedding's surface-based PlatformViewsController2: its factory registry and engine link.
package unnamed;

import java.util.HashMap;

import io.flutter.embedding.engine.FlutterJNI;

public final class SurfaceViewsController {
    /** The platform view registry: factories by view type. */
    public static final class Registry {
        public final HashMap<String, Object> factories = new HashMap<>();
    }

    /** What the controller is attached to; its controller is this one. */
    public static final class Host {
        public final Object controller;

        Host(Object controller) {
            this.controller = controller;
        }
    }

    public final ViewsController.Accessibility accessibility = new ViewsController.Accessibility();
    public final Registry registry = new Registry();
    public final Host host = new Host(this);
    public FlutterJNI jni;
    /** The view ids this controller was asked to prepare, in order. */
    public final java.util.ArrayList<Integer> preparedViews = new java.util.ArrayList<>();

    public void prepareView(int viewId) {
        preparedViews.add(viewId);
    }

    public void onDetached() {
        jni = null;
        preparedViews.clear();
    }
}
