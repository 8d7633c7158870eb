// Stand-in for Retrofit's exception-catching source: a read failure is kept on the body, then rethrown.
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class FailureCapturingSource extends ForwardingSource implements InputSource {
    public final ForwardingResponseBody body;

    public FailureCapturingSource(ForwardingResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            body.failure = e;
            throw e;
        }
    }
}
