// Stand-in for Retrofit's OkHttpCall: turns a raw OkHttp response into a Retrofit response with its converter.
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ServiceCall {
    public final BodyConverter converter;

    public ServiceCall(BodyConverter converter) {
        this.converter = converter;
    }

    public retrofit2.Response<?> parseResponse(okhttp3.Response raw) throws IOException {
        ResponseBody body = raw.body();
        // The kept response gets no body, where Retrofit gives it an empty one still reporting
        // content type and length.
        okhttp3.Response stripped = raw.newBuilder().body(null).build();
        int code = raw.code();
        if (code < 200 || code >= 300) {
            try {
                return retrofit2.Response.error(ResponseBody.Companion.create(body.bytes(), body.contentType()), stripped);
            } finally {
                body.close();
            }
        }
        if (code == 204 || code == 205) {
            body.close();
            return retrofit2.Response.success(null, stripped);
        }
        return retrofit2.Response.success(converter.convert(body), stripped);
    }
}
