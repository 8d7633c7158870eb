// Stand-in for the Flutter engine: holds the messenger that routes platform messages; runs no Dart.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.text.format.DateFormat;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class FlutterEngine {
    public final DartMessenger messenger = new DartMessenger();
    public final EngineBinding binding;
    // The engine's own channels: SystemChrome on "flutter/platform", the pressed keys on "flutter/keyboard", key events
    // on "flutter/keyevent", deferred components, platform views and settings.
    public final KeyboardManager keyboard = new KeyboardManager(new KeyStateResponder(), new FlutterBridge(new KeyEventChannel(messenger), new CharacterCombiner()));
    public final FlutterBridge platformViews = new FlutterBridge(new ViewsController(), new SurfaceViewsController());
    /** Settings messages sent and not yet answered by the Dart side. */
    public final ConcurrentLinkedQueue<SentConfiguration> sentSettings = new ConcurrentLinkedQueue<>();
    private int settingsGeneration;

    public FlutterEngine(Context context) {
        this.binding = new EngineBinding(context.getApplicationContext(), messenger);
        new FlutterBridge(messenger, 18);
        new ChannelState(1, messenger, CallCodec.INSTANCE, "flutter/keyboard").setHandler(new FlutterBridge((Object) null, new HandlerHolder(0, keyboard)));
        new FontLoader(messenger);
        new ChannelState(1, messenger, CallCodec.INSTANCE, "flutter/platform_views").setHandler(new PlatformViewsChannel(platformViews));
        sendSettings(context.getResources().getConfiguration());
    }

    /** Sends the "flutter/settings" message for this configuration; it stays queued until the Dart side answers. */
    public void sendSettings(Configuration config) {
        SentConfiguration sent = new SentConfiguration(settingsGeneration++);
        sentSettings.add(sent);
        HashMap<String, Object> settings = new HashMap<>();
        settings.put("configurationId", sent.generation);
        settings.put("textScaleFactor", config.fontScale);
        settings.put("alwaysUse24HourFormat", DateFormat.is24HourFormat(binding.applicationContext));
        settings.put("platformBrightness", (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "dark" : "light");
        new ChannelState(1, messenger, JsonCallCodec.INSTANCE, "flutter/settings").send(settings, new FlutterBridge(sent, new ChannelState(0, sentSettings, null, null)));
    }

    public void destroy() {
        // Only drops the messenger's handlers, whereas the real engine's destroy also detaches its
        // plugins and releases the native engine.
        messenger.handlers.clear();
    }
}
