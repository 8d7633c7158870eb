// Stand-in for OkHttp's Http2Stream: a stream's write window and its close with an error code.
package unnamed;

import java.io.IOException;

public final class H2Stream {
    public final int id;
    public long writeWindow;
    public int errorCode = -1;
    public IOException errorException;

    public H2Stream(int id, long writeWindow) {
        this.id = id;
        this.writeWindow = writeWindow;
    }

    public synchronized void close(int errorCode, IOException cause) throws IOException {
        if (this.errorCode != -1) {
            return;
        }
        this.errorCode = errorCode;
        this.errorException = cause;
        notifyAll();
    }
}
