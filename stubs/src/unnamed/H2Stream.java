// Stand-in for OkHttp's Http2Stream: a stream's write window and its close with an error code.
package unnamed;

import java.io.IOException;

public final class H2Stream {
    public long writeWindow;
    public int errorCode = -1;

    public H2Stream(int id, long writeWindow) {
        this.writeWindow = writeWindow;
    }

    public synchronized void close(int errorCode, IOException cause) throws IOException {
        // Only records the first code and ignores cause; OkHttp's close also writes RST_STREAM to
        // the peer.
        if (this.errorCode == -1) {
            this.errorCode = errorCode;
        }
    }
}
