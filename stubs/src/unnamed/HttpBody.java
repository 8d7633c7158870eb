// Stand-in for OkHttp's ResponseBody under this source's name: a one-shot body read through its source.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class HttpBody implements Closeable {
    // The reader made on first read, reused by later reads.
    public java.io.Reader reader;

    public abstract InputSource source();

    public abstract MimeType contentType();

    public abstract long contentLength();

    @Override
    public void close() {
        try {
            source().close();
        } catch (IOException ignored) {
        }
    }
}
