// Stand-in for the Flutter engine's Dart messenger: routes platform messages between the Dart side and the app's handlers; runs no Dart.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DartMessenger implements BinaryMessenger {
    public final Map<String, BinaryHandler> handlers = new ConcurrentHashMap<>();
    public final Map<String, BinaryHandler> dartHandlers = new ConcurrentHashMap<>();

    @Override
    public void setMessageHandler(String channel, BinaryHandler handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }

    /** Platform to Dart: delivered to the Dart side's listener on the channel; none answers null. */
    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        // The handler runs on the caller's thread, so the callback can fire before send returns,
        // unlike Flutter, where the reply comes back asynchronously.
        deliver(dartHandlers.get(channel), message, callback);
    }

    public void setDartHandler(String channel, BinaryHandler handler) {
        if (handler == null) dartHandlers.remove(channel); else dartHandlers.put(channel, handler);
    }

    /** Dart to platform: what a Dart-side channel call does; a channel with no handler answers null. */
    public void sendFromDart(String channel, ByteBuffer message, BinaryReply callback) {
        deliver(handlers.get(channel), message, callback);
    }

    private static void deliver(BinaryHandler handler, ByteBuffer message, BinaryReply callback) {
        BinaryReply reply = callback != null ? callback : r -> { };
        if (handler == null) {
            reply.reply(null);
            return;
        }
        try {
            if (message != null) message.rewind();
            handler.onMessage(message, reply);
        } catch (IOException e) {
            reply.reply(null);
        }
    }
}
