/*
 * Either passes requests through untouched, or brackets each call with two log lines from a
 * freshly produced logger.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An OkHttp interceptor. Given a producer of a logger, it logs each request line and the response
 * status; given a kind, it passes requests on unchanged.
 */
public final class RequestInterceptor implements Interceptor {
    public final Producer loggerSource;

    /**
     * The kind is not kept, so this constructor only ever yields a pass-through interceptor.
     */
    public RequestInterceptor(int kind) {
        this.loggerSource = null;
    }

    public RequestInterceptor(Producer loggerSource) {
        this.loggerSource = loggerSource;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (loggerSource == null) {
            return chain.proceed(request);
        }
        // A logger is produced per request, before the call; if proceed throws, only the outgoing
        // line has been logged.
        InterceptorDefaults logger = (InterceptorDefaults) loggerSource.create();
        logger.log("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // The response line repeats the request URL, for example "<-- 200 " followed by that URL.
        logger.log("<-- " + response.code() + " " + request.url());
        return response;
    }
}
