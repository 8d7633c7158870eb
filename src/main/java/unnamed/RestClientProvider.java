/*
 * Holds the SDK's one RestClient behind a Kotlin lazy.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

/** Builds the SDK's REST client on first use, with the SDK's OkHttp client and JSON format. */
public final class RestClientProvider {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build a single
     * client.
     */
    public final Lazy<RestClient> client = LazyKt.lazy(() -> new RestClient((OkHttpClient) new ProviderFactory(15).create(), ((JsonFormat) new DependencyFactory(23, (byte) 0).create(null, null)).gson));
}
