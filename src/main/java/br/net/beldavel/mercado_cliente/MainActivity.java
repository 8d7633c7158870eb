/*
 * Sets up the Flutter engine for this activity. It attaches the engine only when neither the
 * cached fragment nor the one registered under the tag "flutter_fragment" reports being attached.
 * It then binds two method channels, "mercado/pagamento" and "mercado/update", on the engine's
 * messenger to MiniAppMessageHandler instances that receive this activity and the selector 0 or 1.
 * A single-thread executor lives with the activity and is shut down when it is destroyed.
 */
package br.net.beldavel.mercado_cliente;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BinaryMessenger;
import unnamed.DialogHostDelegate;
import unnamed.EngineAttacher;
import unnamed.EngineBinding;
import unnamed.FlutterActivity;
import unnamed.FlutterEngine;
import unnamed.FlutterFragment;
import unnamed.MethodChannel;
import unnamed.MiniAppMessageHandler;

public final class MainActivity extends FlutterActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * Read once per instance from the system property mercado.update.url, with the built-in
     * default used when the property is unset.
     */
    public final String downloadUrl = System.getProperty("mercado.update.url", "https://updates.example/downloads/client-dev.apk");
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void configureFlutterEngine(FlutterEngine engine) {
        EngineBinding binding = engine.binding;
        // Uses the cached fragment first and only falls back to a lookup by tag in the delegate's
        // fragment registry.
        FlutterFragment fragment = (this.cachedFragment != null ? this.cachedFragment : (FlutterFragment) ((DialogHostDelegate) this.hostHolder.delegate).fragmentRegistry.findFragmentByTag("flutter_fragment"));
        boolean needsAttach = true;
        if (fragment != null && fragment.config.attached) {
            needsAttach = false;
        }
        if (needsAttach) {
            EngineAttacher.attach(engine);
        }
        new MethodChannel((BinaryMessenger) binding.binaryMessenger, "mercado/pagamento")
                .setMethodCallHandler(new MiniAppMessageHandler(this, 0));
        new MethodChannel((BinaryMessenger) binding.binaryMessenger, "mercado/update")
                .setMethodCallHandler(new MiniAppMessageHandler(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Shutdown stops new tasks from being accepted before the activity is torn down.
        this.executor.shutdown();
        super.onDestroy();
    }
}
