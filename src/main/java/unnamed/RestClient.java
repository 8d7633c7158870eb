/*
 * Builds one Retrofit from an OkHttp client and a Gson instance, then creates service interfaces
 * from it.
 */
package unnamed;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The SDK's REST client: Retrofit over the SDK's OkHttp client, against the API base URL. */
public final class RestClient {
    // The API base URL. A start may point it at another server before the SDK builds its client.
    public static volatile String baseUrl = "https://api.mercadopago.com/";

    public final Retrofit retrofit;

    public RestClient(OkHttpClient client, Gson gson) {
        // baseUrl is read once here, so a later change affects only clients built afterwards.
        // Retrofit rejects a base URL that lacks a trailing slash.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    public Object create(Class<?> service) {
        return retrofit.create(service);
    }
}
