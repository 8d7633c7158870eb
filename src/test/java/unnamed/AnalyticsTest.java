/*
 * Exercises the analytics path under Robolectric: checkout tracks, session expiry and uid
 * persistence in SessionStore, level-based queueing in EventDispatcher, and frontend error reports
 * through FlutterBridge. Each test points RestClient at a fresh local HTTP server and clears
 * SdkClient.instance so the SDK starts afresh. Prefixed output lines are parsed as JSON with Gson,
 * so numbers come back as doubles.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import br.net.beldavel.mercado_cliente.MainActivity;
import com.google.gson.Gson;
import com.mercadopago.sdk.android.analytics.observability.data.remote.service.FrontendMetricService;
import com.mercadopago.sdk.android.checkout.presentation.CheckoutActivity;
import com.quanerex.android.device.sdk.DeviceSDK;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import org.junit.*;
import org.junit.runner.RunWith;
import okhttp3.ResponseBody;
import okio.Okio;
import org.robolectric.*;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private ApiStandInServer server;

    @Before
    public void start() throws Exception {
        server = ApiStandInServer.start("build");
        RestClient.baseUrl = server.baseUrl;
        SdkClient.instance = null;
        // Standard output is swapped for a buffer so printed() can scan what is written during the
        // test, and stop() restores it.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void stop() {
        System.setOut(out);
        server.stop();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T run(Function<Continuation, Object> block) {
        // Runs the suspend block through CoroutineOps.perform, handing it the continuation, and
        // casts the returned value to the type the caller expects.
        return (T) CoroutineOps.perform((Function2) (s, c) -> block.apply((Continuation) c));
    }

    private List<Map<?, ?>> printed(String prefix, int count) throws InterruptedException {
        List<Map<?, ?>> lines = new ArrayList<>();
        // Polls every 50 ms for up to 200 rounds, about ten seconds. Each round rescans the whole
        // buffer, so no line is counted twice.
        for (int i = 0; i < 200 && lines.size() < count; i++) {
            Thread.sleep(50);
            lines.clear();
            for (String line : printed.toString().split("\n")) {
                if (line.startsWith(prefix)) lines.add(new Gson().fromJson(line.substring(prefix.length()), Map.class));
            }
        }
        // The count must match exactly, so extra matching lines already in the buffer also fail
        // the test.
        assertEquals(count, lines.size());
        return lines;
    }

    private static Object at(Map<?, ?> map, String path) {
        Object value = map;
        // Walks a dotted path one key per level; for example, "user.uid" reads user, then uid. A
        // missing intermediate key gives null, and the next step throws NullPointerException.
        for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
        return value;
    }

    private static Object get(Class<?> type) {
        SdkClient.Companion.initialize(RuntimeEnvironment.getApplication(), "TEST-key");
        return ((ServiceScope) ((SdkClient) SdkClient.instance.container.owner).holder).get(TypeRefs.of(type), null, null);
    }

    private static void save(SessionStore store, Object value, int mode) {
        // Stores the value through a SaveSessionTask. The tests pair mode 0 with session() reads
        // and mode 1 with uid() reads.
        CoroutineOps.perform(new StoreAction(5, new SaveSessionTask(store, value, null, mode)));
    }

    @Test
    public void checkoutTracksCarryUidSessionAndDevice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.flutterEngine.messenger.sendFromDart("mercado/pagamento", CallCodec.INSTANCE.encodeCall(new FlutterBridge((Object) "cardPayment",
                Map.of("orderId", "ord-7", "clientToken", "t", "publicKey", "TEST-key"))), r -> { });
        // Starts the checkout activity from the intent that the card payment call queued on the
        // application.
        Robolectric.buildActivity(CheckoutActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        var first = printed("track ", 1).get(0);
        // A second request in the same checkout produces a second track, which must share uid and
        // session id with the first.
        CheckoutSession.instance.send(new ApiRequest(2, "/checkout/next", null));
        var second = printed("track ", 2).get(1);
        assertEquals("/checkout_api_native/checkout/card_form/initialize ord-7", first.get("path") + " " + at(first, "event_data.values.data.order_id"));
        assertNotNull(at(first, "user.uid"));
        for (String key : List.of("user.uid", "event_data.values.session_id")) assertEquals(at(first, key), at(second, key));
        assertEquals(DeviceSDK.instance.provider.id, at(first, "device.id"));
    }

    @Test
    public void sessionsExpireAfterThirtyMinutesAndUidIsKept() throws Exception {
        var store = (SessionStore) get(SessionStore.class);
        // An unparsable stored session still yields a session, with the same id on a repeat read.
        save(store, "{bad", 0);
        assertEquals(((Session) run(store::session)).getId(), ((Session) run(store::session)).getId());
        long now = System.currentTimeMillis();
        // Thirty minutes is 1,800,000 ms. A start 1,790,000 ms ago is ten seconds short and is
        // kept; one 1,810,000 ms ago is ten seconds over and is replaced by a new session started
        // no earlier than now.
        save(store, new Session("recent", now - 1_790_000), 0);
        assertEquals("recent", ((Session) run(store::session)).getId());
        save(store, new Session("old", now - 1_810_000), 0);
        Session fresh = run(store::session);
        assertTrue(!fresh.getId().equals("old") && fresh.getStartedAt() >= now);
        assertEquals(fresh, run(store::session));
        // An empty stored uid is replaced by a non-empty one that stays the same across reads.
        save(store, "", 1);
        String uid = run(store::uid);
        assertTrue(!uid.isEmpty() && uid.equals(run(store::uid)));
    }

    @Test
    public void dispatcherQueuesByOriginLevel() throws Exception {
        var sent = new LinkedBlockingQueue<EventPacket>();
        var dispatcher = new EventDispatcher((packet, c) -> sent.add(packet) ? Unit.INSTANCE : null, new LevelSettings(2, 1));
        // Under LevelSettings(2, 1), origin 1 is queued, and the result's message carries the id
        // of the packet handed to the sender.
        var queued = dispatcher.resolve(new EventRecord(1, "card_form", Map.of("step", 1)), new RecordOptions(Map.of("sdk", "1.0")));
        var packet = sent.poll(5, TimeUnit.SECONDS);
        assertTrue(queued.flag && queued.message.equals(packet.id));
        assertEquals(Map.of("name", "card_form", "origin", 1.0, "step", 1.0, "sdk", "1.0"), new Gson().fromJson(packet.event.json, Map.class));
        // Origins 2 and 0 are turned away with ResolveResult.none, and nothing reaches the sender.
        for (int origin : new int[] {2, 0}) assertSame(ResolveResult.none, dispatcher.resolve(new EventRecord(origin, "x", null), new RecordOptions(null)));
        assertNull(sent.poll(200, TimeUnit.MILLISECONDS));
        var failing = new EventDispatcher((p, c) -> {
            if (p.event.json.contains("drop")) throw new IllegalStateException();
            return sent.add(p) ? Unit.INSTANCE : null;
        }, new LevelSettings(1, 3));
        var dropped = failing.resolve(new EventRecord(2, "drop", null), new RecordOptions(null));
        var kept = failing.resolve(new EventRecord(2, "keep", null), new RecordOptions(null));
        // When the sender throws for one packet, that packet still gets a non-null message and the
        // next record is still delivered. Under these settings, flag is false for both.
        assertTrue(!dropped.flag && dropped.message != null && !kept.flag && kept.message.equals(sent.poll(5, TimeUnit.SECONDS).id));
    }

    @Test
    public void frontendErrorReportIsAccepted() throws Exception {
        var reporter = new FlutterBridge((FrontendMetricService) get(FrontendMetricService.class),
                new ChannelState(0, RuntimeEnvironment.getApplication(), new MetricConfig("1.0.2"), NetworkTypeFunction.CHECK_NETWORK_TYPE));
        var timeout = new ErrorEvent("form", "1", new ErrorEvent.Detail(new ErrorEvent.Source(2, "sdk", "get_bin"), 5, 504, "timed out", 6));
        var invalid = new ErrorEvent("form", "2", new ErrorEvent.Detail(new ErrorEvent.Source(1, "sdk", null), 3, 99, "x".repeat(129), 0));
        assertEquals(List.of(true, true), List.of(run(c -> reporter.reportError(timeout, c)), run(c -> reporter.reportError(invalid, c))));
        var reports = printed("error-metric ", 2);
        assertEquals(Map.of("code", "request_timeout", "category", "service", "retryable", true, "httpStatus", 504.0,
                "detail", "timed out", "operation", "get_bin", "reason", "timeout"), reports.get(0).get("error"));
        // Source kind 2 is reported under flow checkout and kind 1 under core_methods, and the
        // configured version becomes sdkVersion.
        assertEquals("checkout 1.0.2 core_methods", at(reports.get(0), "flow.name") + " " + reports.get(0).get("sdkVersion") + " " + at(reports.get(1), "flow.name"));
        // The validation error carries no status, detail or operation: status 99 and the
        // 129-character detail are left out.
        assertEquals(Map.of("code", "input_validation_failed", "category", "input_validation", "retryable", false), reports.get(1).get("error"));
        var closed = new ArrayList<String>();
        // The body stream records its close, so the test can check that a refused report releases
        // the error body exactly once.
        var errorBody = ResponseBody.create(Okio.buffer(Okio.source(new ByteArrayInputStream("{}".getBytes()) {
            @Override
            public void close() {
                closed.add("error body");
            }
        })), null, 2);
        var answers = new ArrayDeque<>(List.of(Response.success(null), Response.error(400, errorBody)));
        var refused = new FlutterBridge((FrontendMetricService) (report, c) -> answers.poll(),
                new ChannelState(0, RuntimeEnvironment.getApplication(), new MetricConfig("1.0.2"), NetworkTypeFunction.CHECK_NETWORK_TYPE));
        // A success with a null body counts as a refusal just like a 400, so both calls return
        // false.
        assertEquals(List.of(false, false), List.of(run(c -> refused.reportError(timeout, c)), run(c -> refused.reportError(timeout, c))));
        assertEquals(List.of("error body"), closed);
    }
}
