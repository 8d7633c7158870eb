/*
 * Keeps the open checkout in static volatile fields and routes its track events to the
 * controller's reporter. open finds the SDK client for the context and takes both its key and its
 * container owner's holder from it, using the holder as the service scope. It then publishes the
 * new session as both current and instance while holding the lock.
 */
package unnamed;

import java.util.UUID;

/**
 * The open checkout: its session id, the public key it runs under and its controller. current is
 * the open one, cleared when the checkout screen is destroyed; instance sends the checkout's tracks.
 */
public final class CheckoutSession {
    public static volatile CheckoutSession instance;
    public static volatile CheckoutSession current;
    // Guards current; it is also what gives the SDK's scope to a context.
    public static final SdkContext lock = SdkContext.instance;

    /**
     * A fresh random UUID for each session; card token requests send it as their session id.
     */
    public final String id = UUID.randomUUID().toString();
    public final Object key;
    public final CardFormController controller;

    public CheckoutSession(Object key, CardFormController controller) {
        this.key = key;
        this.controller = controller;
    }

    /** Opens a session for the checkout the screen was started with; it becomes current and sends the tracks. */
    public static void open(android.content.Context context, CheckoutConfiguration configuration) {
        SdkClient client = lock.from(context);
        ServiceScope scope = (ServiceScope) client.container.owner.holder;
        // Both fields are set inside one synchronized block, so code that locks on the same object
        // never sees them pointing at different sessions.
        synchronized (lock) {
            current = new CheckoutSession(client.key, new CardFormController(configuration, scope));
            instance = current;
        }
    }

    /** Kind 2 is a track: the event at the request's path with its body. */
    public void send(ApiRequest request) {
        // Requests of any other kind are ignored without notice.
        if (request.kind == 2) {
            controller.reporter().track(request.path, request.body);
        }
    }
}
