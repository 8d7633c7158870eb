// Stand-in for Retrofit's Callback.
package unnamed;

public interface ResponseCallback {
    void onResponse(ServiceCall call, retrofit2.Response<?> response);

    void onFailure(ServiceCall call, Throwable t);
}
