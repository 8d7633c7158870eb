/*
 * Wraps an HttpBody so its bytes are read through a buffered FailureCapturingSource that is handed
 * this object, while content type, length and close go straight to the delegate.
 */
package unnamed;

import java.io.IOException;

public final class ForwardingResponseBody extends HttpBody {

    public final BufferedInput source;

    public final HttpBody delegate;

    public IOException failure;

    public ForwardingResponseBody(HttpBody delegate) {
        this.delegate = delegate;
        // The source is built once here, so every source() call returns the same buffered reader.
        this.source = new BufferedInput(new FailureCapturingSource(this, delegate.source()));
    }

    @Override
    public final InputSource source() {
        return source;
    }

    @Override
    public final MimeType contentType() {
        return delegate.contentType();
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final void close() {
        delegate.close();
    }
}
