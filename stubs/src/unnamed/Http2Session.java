// Stand-in for OkHttp's Http2Connection: its streams, peer settings, writer, listener and settings queue.
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Http2Session {
    public final String name;
    public final Http2Listener listener;
    public final H2Writer writer;
    public final Map<Integer, H2Stream> streams = new LinkedHashMap<>();
    public final TaskQueue settingsQueue = new TaskQueue();
    public H2Settings peerSettings = new H2Settings();

    public Http2Session(String name, Http2Listener listener, H2Writer writer) {
        this.name = name;
        this.listener = listener;
        this.writer = writer;
    }

    /**
     * connectionCode is not used and no GOAWAY frame is sent, unlike OkHttp's
     * Http2Connection.close, which first shuts down with that code.
     */
    public void close(int connectionCode, int streamCode, IOException cause) {
        H2Stream[] open;
        synchronized (this) {
            open = streams.values().toArray(new H2Stream[0]);
            streams.clear();
        }
        for (H2Stream stream : open) {
            try {
                stream.close(streamCode, cause);
            } catch (IOException ignored) {
            }
        }
        try {
            writer.close();
        } catch (IOException ignored) {
        }
    }
}
