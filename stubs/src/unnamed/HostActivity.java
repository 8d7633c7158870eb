// Stand-in for AndroidX FragmentActivity, the activity that hosts fragments.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

/** Holds lifecycle, saved state, back dispatcher, configuration listeners, view models and the fragment host. */
public class HostActivity extends android.app.Activity implements StateOwner, StoreOwner, BackDispatcherOwner, ConfigurationListenerHost {
    public final LifecycleTracker lifecycleTracker = new LifecycleTracker();
    /** State of the fragments' host, moved with the activity. */
    public LifecycleState lifecycle = LifecycleState.INITIALIZED;
    public final StateController stateController = new StateController(this);
    public final ModelStore modelStore = new ModelStore();
    public final ArrayList<ConfigListener> configListeners = new ArrayList<>();
    public final BackCallbackManager backDispatcher = new BackCallbackManager(() -> HostActivity.super.onBackPressed());
    /** The fragment host callbacks (FragmentController); subclasses read this one. */
    public final HostHolder hostHolder = new HostHolder(new DialogHostDelegate(this));

    public final FragmentStack fragments() {
        return ((DialogHostDelegate) hostHolder.delegate).fragmentRegistry;
    }

    public final Context getContext() {
        return this;
    }

    @Override
    public LifecycleTracker lifecycle() {
        return lifecycleTracker;
    }

    @Override
    public ModelStore getModelStore() {
        return modelStore;
    }

    @Override
    public BackCallbackManager getBackDispatcher() {
        return backDispatcher;
    }

    @Override
    public void addConfigurationListener(ConfigListener listener) {
        configListeners.add(listener);
    }

    @Override
    public void removeConfigurationListener(ConfigListener listener) {
        configListeners.remove(listener);
    }

    private void moveTo(LifecycleState state) {
        if (state.compareTo(lifecycle) > 0) {
            lifecycleTracker.moveTo(state);
        }
        lifecycle = state;
        fragments().moveTo(state);
        lifecycleTracker.moveTo(state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        stateController.performRestore(savedInstanceState);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) {
            backDispatcher.dispatcher = getOnBackInvokedDispatcher();
            backDispatcher.updateDispatcherRegistration(backDispatcher.hasEnabledCallbacks);
        }
        fragments().host = this;
        hostHolder.delegate.onAttachToHost();
        moveTo(LifecycleState.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        moveTo(LifecycleState.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fragments resume here in onResume, whereas FragmentActivity resumes them later, from
        // onPostResume through onResumeFragments.
        moveTo(LifecycleState.RESUMED);
    }

    @Override
    protected void onPause() {
        moveTo(LifecycleState.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        moveTo(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        moveTo(LifecycleState.DESTROYED);
        if (!isChangingConfigurations()) {
            modelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // ComponentActivity marks its lifecycle CREATED before saving state; this stub leaves
        // lifecycle unchanged.
        super.onSaveInstanceState(outState);
        stateController.performSave(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ConfigListener listener : new ArrayList<>(configListeners)) {
            listener.accept(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }
}
