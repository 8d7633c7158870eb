// Stand-in for OkHttp's Http2Writer: writes the SETTINGS ack frame.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class H2Writer {
    public final OutputStream sink;

    public H2Writer(OutputStream sink) {
        this.sink = sink;
    }

    public synchronized void applyAndAckSettings(H2Settings peer) throws IOException {
        // Frame header: 24-bit length 0, type 0x4 SETTINGS, flags 0x1 ACK, stream 0.
        sink.write(new byte[] {0, 0, 0, 4, 1, 0, 0, 0, 0});
        sink.flush();
    }

    public synchronized void close() throws IOException {
        sink.close();
    }
}
