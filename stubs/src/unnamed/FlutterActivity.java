// Stand-in for the Flutter embedding's FlutterFragmentActivity: creates an engine in onCreate and lets the app configure it.
package unnamed;

import android.os.Bundle;

public class FlutterActivity extends HostActivity {
    public FlutterFragment cachedFragment;
    public FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine engine) {
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) flutterEngine.destroy();
        super.onDestroy();
    }
}
