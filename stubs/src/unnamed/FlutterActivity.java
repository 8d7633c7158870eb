// Stand-in for the Flutter embedding's FlutterFragmentActivity: creates an engine in onCreate and lets the app configure it.
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;

public class FlutterActivity extends HostActivity {
    public FlutterFragment cachedFragment;
    public FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    /** Key events go to the engine's keyboard first; the activity gets those no responder handled. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return flutterEngine != null && flutterEngine.keyboard.handleEvent(event) || super.dispatchKeyEvent(event);
    }

    /**
     * Empty here, while the embedding's version registers the app's generated plugins on the
     * engine.
     */
    public void configureFlutterEngine(FlutterEngine engine) {
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) flutterEngine.destroy();
        super.onDestroy();
    }
}
