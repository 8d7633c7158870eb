/*
 * Runs one of three HTTP/2 connection jobs on a task queue, chosen by taskIndex. Index 0 hands
 * merged settings to the session listener. Index 1 hands a new stream to the listener and closes
 * the stream if that fails. Any other index applies settings received from the peer: it merges
 * them into peerSettings under the writer and connection locks, schedules an index-0 task to
 * report the result, and acknowledges through the writer. It then shifts every stream's send
 * window by the change in initial window size. Every branch returns -1.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;

public final class Http2SettingsTask extends QueuedTask {
    /**
     * Selects the branch in runOnce; target and payload are cast to types that depend on it.
     */
    public final int taskIndex;
    public final Object payload;
    public final Object target;

    public Http2SettingsTask(int index, Object target, Object payload, String name) {
        // name becomes the task name; the true flag is passed unchanged to QueuedTask.
        super(name, true);
        this.taskIndex = index;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final long runOnce() {
        switch (this.taskIndex) {
            case 0:
                Http2Session session = (Http2Session) this.target;
                session.listener.onSettings(session, (H2Settings) ((ObjectHolder) this.payload).element);
                return -1L;
            case 1:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Http2Session) this.target).listener.onStream((H2Stream) this.payload);
                } catch (IOException e) {
                    // A listener failure is logged with the session name, and the stream is then
                    // closed with code 2; an exception from that close is dropped.
                    PlatformLog platformLog = PlatformLog.INSTANCE;
                    PlatformLog platformLog2 = PlatformLog.INSTANCE;
                    String str = "Http2Connection.Listener failure for " + ((Http2Session) this.target).name;
                    platformLog2.getClass();
                    PlatformLog.log(str, 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((H2Stream) this.payload).close(2, e);
                    } catch (IOException ignored) {
                    }
                }
                return -1L;
            default:
                ReaderTask readerTask = (ReaderTask) this.target;
                H2Settings settings = (H2Settings) this.payload;
                ObjectHolder merged = new ObjectHolder();
                Http2Session connection = readerTask.connection;
                long j;
                H2Stream[] streams;
                // The writer lock is taken before the connection lock and held through the
                // acknowledgement, so the settings change and its ack are written together.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        H2Settings current = connection.peerSettings;
                        H2Settings combined = new H2Settings();
                        current.getClass();
                        // Start from the current peer settings, then overlay the received ones
                        for (int i = 0; i < 10; i++) {
                            // Each settings id from 0 to 9 is copied only when its bit is set in
                            // setMask; a received value applied in the second loop replaces a
                            // current one with the same id.
                            if (((1 << i) & current.setMask) != 0) {
                                combined.put(i, current.values[i]);
                            }
                        }
                        for (int i2 = 0; i2 < 10; i2++) {
                            if (((1 << i2) & settings.setMask) != 0) {
                                combined.put(i2, settings.values[i2]);
                            }
                        }
                        merged.element = combined;
                        // For example, a current initial window size of 10 and a combined one of 15
                        // give j = 5, which is later added to every stream's writeWindow.
                        j = (long) combined.initialWindowSize() - current.initialWindowSize();
                        // Streams are snapshotted only when there are any and the window size
                        // changed; otherwise the later loop is skipped.
                        streams = (connection.streams.isEmpty() || j == 0) ? null : connection.streams.values().toArray(new H2Stream[0]);
                        connection.peerSettings = (H2Settings) merged.element;
                        connection.settingsQueue.schedule(new Http2SettingsTask(0, connection, merged, connection.name + " onSettings"), 0L);
                        Unit unit = Unit.INSTANCE;
                    }
                    try {
                        connection.writer.applyAndAckSettings((H2Settings) merged.element);
                    } catch (IOException e2) {
                        connection.close(2, 2, e2);
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
                if (streams != null) {
                    for (H2Stream stream : streams) {
                        synchronized (stream) {
                            stream.writeWindow += j;
                            // Only a growing window wakes threads waiting on the stream; a
                            // shrinking one can take writeWindow below zero.
                            if (j > 0) {
                                stream.notifyAll();
                            }
                            Unit unit3 = Unit.INSTANCE;
                        }
                    }
                }
                return -1L;
        }
    }
}
