// Stand-in for OkHttp's Http2Connection.Listener.
package unnamed;

import java.io.IOException;

/**
 * An interface here; OkHttp's Listener is an abstract class whose onSettings does nothing by
 * default.
 */
public interface Http2Listener {
    void onStream(H2Stream stream) throws IOException;

    void onSettings(Http2Session connection, H2Settings settings);
}
