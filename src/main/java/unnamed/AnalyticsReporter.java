/*
 * Sends analytics events off the calling thread: each track looks up the SDK's session store and
 * hands the path, body and store to a TrackTask.
 */
package unnamed;

import android.app.Application;

import com.mercadopago.sdk.android.analytics.data.remote.service.AnalyticsService;

/** Sends analytics through the analytics service. */
public final class AnalyticsReporter {
    public final AnalyticsService service;
    public final Application application;

    public AnalyticsReporter(AnalyticsService service, Application application, JsonFormat json) {
        this.service = service;
        this.application = application;
    }

    /** Sends a track in the background with the SDK's session store; a send that fails on the network is dropped. */
    public void track(String path, Object body) {
        // Looked up again on every call, so the SDK client must already be initialized whenever
        // track runs.
        SessionStore store = (SessionStore) ((ServiceScope) SdkClient.instance.container.owner.holder).get(TypeRefs.of(SessionStore.class), null, null);
        // A new IO-dispatcher scope per call, so track returns before the send finishes.
        Coroutines.launch(Scopes.create(DispatcherConstants.io), null, new TrackTask(this, store, path, body), 3);
    }
}
