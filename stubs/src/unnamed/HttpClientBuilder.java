// Stand-in for OkHttpClient.Builder's application interceptor list.
package unnamed;

import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Only interceptors carry over; every other setting stays at OkHttp's defaults.
 */
public final class HttpClientBuilder {
    public final ArrayList<Interceptor> interceptors = new ArrayList<>();

    public OkHttpClient build() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().addAll(interceptors);
        return builder.build();
    }
}
