// Stand-in for OkHttp's Http2Connection.ReaderRunnable: the reader bound to its connection.
package unnamed;

public final class ReaderTask {
    public final Http2Session connection;

    public ReaderTask(Http2Session connection) {
        this.connection = connection;
    }
}
