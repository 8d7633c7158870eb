// Stand-in for OkHttp's ResponseBody.BomAwareReader: a reader over a body's source in a charset.
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okio.Okio;

public final class BodyReader extends Reader {
    private final Reader delegate;

    public BodyReader(InputSource source, Charset charset) {
        // No byte-order mark is read or skipped here, unlike OkHttp's BomAwareReader.
        delegate = new InputStreamReader(Okio.buffer(source).inputStream(), charset);
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        return delegate.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
