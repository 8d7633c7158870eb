// Stand-in for the Flutter engine: holds the messenger that routes platform messages; runs no Dart.
package unnamed;

import android.content.Context;

public final class FlutterEngine {
    public final DartMessenger messenger = new DartMessenger();
    public final EngineBinding binding;
    public boolean attached;
    public boolean destroyed;
    // The engine's own channels: SystemChrome on "flutter/platform", the pressed keys on "flutter/keyboard".
    public final KeyboardManager keyboard = new KeyboardManager(new KeyStateResponder());
    public final FlutterBridge platformChannel;

    public FlutterEngine(Context context) {
        this.binding = new EngineBinding(context.getApplicationContext(), messenger);
        platformChannel = new FlutterBridge(messenger, 18);
        new ChannelState(1, messenger, CallCodec.INSTANCE, "flutter/keyboard").setHandler(new FlutterBridge((Object) null, new HandlerHolder(0, keyboard)));
    }

    public void destroy() {
        destroyed = true;
        messenger.handlers.clear();
    }
}
