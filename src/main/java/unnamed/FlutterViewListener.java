/*
 * Callback contract for attach and detach events and for receiving a FlutterRenderer.
 */
package unnamed;

public interface FlutterViewListener {
    void onAttached();

    void onDetached();

    void setRenderer(io.flutter.embedding.engine.renderer.FlutterRenderer renderer);
}
