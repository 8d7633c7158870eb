/*
 * Forwards host-facing calls to the HostActivity given to the constructor: configuration
 * listeners, model store, back dispatcher, lifecycle, state registry and view lookup all go
 * straight to it. It also owns a FragmentStack and a Handler, both created at construction.
 * onAttachToHost does nothing.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class DialogHostDelegate extends ValueWriter implements ConfigurationListenerHost, StoreOwner, BackDispatcherOwner, SavedStateOwner, LifecycleHost {
    public final FragmentStack fragmentRegistry;

    public final HostActivity host;

    public final HostActivity hostActivity;

    public final HostActivity hostContext;

    public final Handler handler;

    @Override
    public final boolean hasView() {
        // peekDecorView returns the decor view only if it already exists and does not create one,
        // so this reports existence without side effects.
        Window window = this.host.getWindow();
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final void removeConfigurationListener(ConfigListener listener) {
        host.removeConfigurationListener(listener);
    }

    @Override
    public final void addConfigurationListener(ConfigListener listener) {
        host.addConfigurationListener(listener);
    }

    @Override
    public final ModelStore getModelStore() {
        return host.getModelStore();
    }

    @Override
    public final void onAttachToHost() {
    }

    @Override
    public final FlutterBridge getStateRegistry() {
        // The host's registry is cast to FlutterBridge; a registry of any other type throws
        // ClassCastException here.
        return (FlutterBridge) host.stateController.registry;
    }

    @Override
    public final BackCallbackManager getBackDispatcher() {
        return host.getBackDispatcher();
    }

    @Override
    public final LifecycleState getLifecycle() {
        return host.lifecycle;
    }

    @Override
    public final View findView(int id) {
        return host.findViewById(id);
    }

    /**
     * host, hostActivity and hostContext all end up pointing to this same activity.
     */
    public DialogHostDelegate(HostActivity activity) {
        this.host = activity;
        // A no-argument Handler binds to the calling thread's Looper, so the delegate must be
        // built on a thread that has one.
        Handler handler = new Handler();
        this.hostActivity = activity;
        this.hostContext = activity;
        this.handler = handler;
        this.fragmentRegistry = new FragmentStack();
    }
}
