/*
 * Checks library-level helpers under Robolectric: a UTF-8 codec, a proxy selector, HTTP/2 settings
 * handling, a forwarding response body, a timeout, message builders, network-type mapping,
 * word-field messages, a wrapper registry and a lenient JSON decoder. Most tests build the object
 * under test directly and assert on its fields or on what it throws. The network test instead sets
 * the active network on Robolectric's ConnectivityManager shadow before each mapping call. It also
 * needs the runner for an application Context. Note and Card are minimal message types whose
 * builders start from their DEFAULT instance.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.net.ConnectivityManager.*;
import static android.net.NetworkInfo.State.*;
import static android.telephony.TelephonyManager.*;
import static unnamed.ConnectionType.*;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    static class Note extends LiteMessage {
        static final Note DEFAULT = new Note();
        String title = "";
        List<String> tags = new ArrayList<>();
        /**
         * Every builder wraps the shared DEFAULT. Creating a ValueWrapper from any other, mutable
         * instance is refused, as the end of protobufBuilderFreezesAndMerges shows.
         */
        public MessageBuilder newBuilder() { return new ValueWrapper(DEFAULT); }
    }

    static class Card extends LiteMessage {
        static final Card DEFAULT = new Card();
        /**
         * number is required and starts null, so building a fresh Card fails until it is set.
         */
        @MessageSchema.Required String number;
        public MessageBuilder newBuilder() { return new ValueWrapper(DEFAULT); }
    }

    @Test
    public void stringCodecRoundTrip() {
        ByteBuffer encoded = Utf8Codec.INSTANCE.encode("pagamento ✓");
        // encode leaves the position after the written bytes, so flip is needed before those bytes
        // can be read back.
        encoded.flip();
        assertEquals("pagamento ✓", Utf8Codec.INSTANCE.decode(encoded));
    }

    @Test
    public void utf8EdgeCases() {
        ByteBuffer heap = ByteBuffer.wrap("xyhello".getBytes(UTF_8));
        heap.position(2);
        // Decoding reads from the position to the limit and leaves the position where it was, here
        // at 2.
        assertEquals("hello", Utf8Codec.decodeUtf8(heap));
        assertEquals(2, heap.position());
        // A lead byte with no continuation becomes U+FFFD, and decoding resumes at the following
        // 'b'.
        assertEquals("a\uFFFDb", Utf8Codec.decodeUtf8(ByteBuffer.wrap(new byte[] {'a', (byte) 0xC3, 'b'})));
        // An unpaired surrogate still writes exactly one byte, leaving the position at 1.
        assertEquals(1, Utf8Codec.encodeUtf8("\uD800").position());
    }

    @Test
    public void proxySelection() {
        assertEquals(List.of(Proxy.NO_PROXY), NoProxySelector.INSTANCE.select(URI.create("https://api.example.test/v1")));
        // A null URI is refused with IllegalArgumentException, as the ProxySelector contract
        // requires.
        assertThrows(IllegalArgumentException.class, () -> NoProxySelector.INSTANCE.select(null));
    }

    @Test
    public void http2SettingsMergeAckAndFailures() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CountDownLatch told = new CountDownLatch(1);
        // onStream always throws. onSettings counts down only when it receives the session's own
        // peerSettings object.
        Http2Listener listener = new Http2Listener() {
            public void onStream(H2Stream stream) throws IOException { throw new IOException("listener"); }
            public void onSettings(Http2Session c, H2Settings s) { if (s == c.peerSettings) told.countDown(); }
        };
        Http2Session conn = new Http2Session("c", listener, new H2Writer(out));
        conn.peerSettings.put(4, 10).put(3, 100);
        H2Stream stream = new H2Stream(1, 0);
        conn.streams.put(1, stream);
        // Merging {4: 15} into {4: 10, 3: 100} keeps key 3 at 100. Key 4 rises by 5, and that
        // difference is added to the open stream's write window (0 + 5 = 5).
        new Http2SettingsTask(2, new ReaderTask(conn), new H2Settings().put(4, 15), "r").runOnce();
        assertEquals(100, conn.peerSettings.values[3]);
        assertEquals(5, stream.writeWindow);
        assertArrayEquals(new byte[] {0, 0, 0, 4, 1, 0, 0, 0, 0}, out.toByteArray());
        assertTrue(told.await(5, TimeUnit.SECONDS));
        H2Stream fresh = new H2Stream(3, 0);
        // The listener's onStream throws, and the new stream is expected to end with errorCode 2.
        new Http2SettingsTask(1, conn, fresh, "s").runOnce();
        assertEquals(2, fresh.errorCode);
        // Every write on this session fails. When the settings task cannot write its reply, the
        // registered stream is expected to be closed with errorCode 2.
        Http2Session broken = new Http2Session("b", listener, new H2Writer(new OutputStream() {
            public void write(int b) throws IOException { throw new IOException("down"); }
        }));
        H2Stream open = new H2Stream(5, 0);
        broken.streams.put(5, open);
        new Http2SettingsTask(2, new ReaderTask(broken), new H2Settings(), "r").runOnce();
        assertEquals(2, open.errorCode);
    }

    @Test
    public void responseBodyReadFailureIsCaptured() {
        IOException reset = new IOException("reset");
        ForwardingResponseBody body = new ForwardingResponseBody(new HttpBody() {
            public InputSource source() {
                return new InputSource() {
                    public long read(Buffer sink, long n) throws IOException { throw reset; }
                    public okio.Timeout timeout() { return okio.Timeout.NONE; }
                    public void close() { }
                };
            }
            public MimeType contentType() { return null; }
            public long contentLength() { return 0; }
        });
        // The same exception instance is rethrown from the forwarding source and also kept in
        // body.failure for later inspection.
        assertSame(reset, assertThrows(IOException.class, () -> body.source().read(new Buffer(), 1)));
        assertSame(reset, body.failure);
    }

    @Test
    public void timeoutDeadlines() throws Exception {
        Timeout t = new Timeout();
        // Asking for a deadline before one is set throws.
        assertThrows(IllegalStateException.class, t::getDeadline);
        t.setDeadline(System.nanoTime() + TimeUnit.MINUTES.toNanos(1)).throwIfReached();
        // A deadline one nanosecond in the past is already reached.
        t.setDeadline(System.nanoTime() - 1);
        assertEquals("deadline reached", assertThrows(InterruptedIOException.class, t::throwIfReached).getMessage());
        t.clearDeadline().throwIfReached();
        // 1500 ms × 1,000,000 gives 1,500,000,000 ns. The chained call shows that setters return
        // the Timeout.
        assertEquals(1_500_000_000L, t.setTimeoutMillis(1500).timeoutNanos);
        Thread.currentThread().interrupt();
        try {
            // With no deadline set, an interrupted thread still makes throwIfReached fail.
            assertEquals("interrupted", assertThrows(InterruptedIOException.class, t::throwIfReached).getMessage());
        } finally {
            // Clears the interrupt flag so later code on this thread is not interrupted.
            Thread.interrupted();
        }
    }

    @Test
    public void protobufBuilderFreezesAndMerges() {
        ValueWrapper builder = (ValueWrapper) Note.DEFAULT.newBuilder();
        ((Note) builder.instance).title = "a";
        ((Note) builder.instance).tags.add("x");
        Note built = (Note) builder.build();
        ValueWrapper copy = (ValueWrapper) builder.clone();
        // The clone is made mutable before it is edited. Adding y then leaves built.tags as [x],
        // so the built message and the edited copy do not share their tag list.
        copy.ensureMutable();
        Note edited = (Note) copy.instance;
        assertEquals("a", edited.title);
        edited.tags.add("y");
        assertEquals(List.of("x", "y"), edited.tags);
        assertEquals(List.of("x"), built.tags);
        assertThrows(IllegalArgumentException.class, () -> new ValueWrapper(edited));
    }

    @Test
    public void buildRefusesMissingRequiredField() {
        MessageBuilder builder = Card.DEFAULT.newBuilder();
        assertThrows(UninitializedMessageError.class, builder::build);
        // buildPartial skips the required-field check that build enforces, so number stays null.
        Card partial = (Card) builder.buildPartial();
        assertNull(partial.number);
        // ensureMutable is called before writing to instance, as after any build.
        builder.ensureMutable();
        ((Card) builder.instance).number = "4111";
        assertEquals("4111", ((Card) builder.build()).number);
    }

    private static Object network(int type, int subtype, NetworkInfo.State state) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, state));
        return NetworkTypeFunction.CHECK_NETWORK_TYPE.map(context);
    }

    @Test
    public void networkTypeMapping() {
        // LTE maps to 4G and UMTS to 3G. Wi-Fi counts only while connected, and a missing network
        // gives NONE.
        assertEquals(CELLULAR_4G, network(TYPE_MOBILE, NETWORK_TYPE_LTE, CONNECTED));
        assertEquals(CELLULAR_3G, network(TYPE_MOBILE, NETWORK_TYPE_UMTS, CONNECTED));
        assertEquals(WIFI, network(TYPE_WIFI, 0, CONNECTED));
        assertEquals(NONE, network(TYPE_WIFI, 0, DISCONNECTED));
        assertEquals(NONE, network(-1, 0, CONNECTED));
        assertThrows(NullPointerException.class, () -> NetworkTypeFunction.CHECK_NETWORK_TYPE.map(null));
    }

    @Test
    public void wordCheckMessages() {
        // Checks run in order: an empty value gets the first message, and "a1" gets the length
        // message. "José" is long enough but gets the character message, and a name with a space
        // passes with an empty string.
        ValidationMessages m = new ValidationMessages("empty", "short", "chars");
        assertEquals("empty", WordCheckMessages.messageFor(new TextFieldState("", m)));
        assertEquals("short", WordCheckMessages.messageFor(new TextFieldState("a1", m)));
        assertEquals("chars", WordCheckMessages.messageFor(new TextFieldState("José", m)));
        assertEquals("", WordCheckMessages.messageFor(new TextFieldState("Ana Maria", m)));
    }

    @Test
    public void registryCopyAndLenientJson() {
        WrapperRegistry registry = new WrapperRegistry();
        registry.constructors.put("aead", "ctor");
        FlutterBridge copy = new FlutterBridge(registry);
        // This put comes after the copy was made, and copy.primary does not show it, so
        // FlutterBridge copies the constructors when it is built.
        registry.constructors.put("mac", "ctor");
        assertEquals(Map.of("aead", "ctor"), copy.primary);
        assertEquals(Map.of(), copy.secondary);
        JsonFormat json = (JsonFormat) new DependencyFactory(23, (byte) 0).create(null, null);
        // The unknown key, even with a nested object, is skipped instead of failing, and null
        // input decodes to null.
        assertEquals("v", ((Identifier) json.decode(Identifier.class, "{\"value\":\"v\",\"unknown\":{\"x\":1}}")).getValue());
        assertNull(json.decode(Identifier.class, null));
    }
}
