package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import br.net.beldavel.mercado_cliente.MainActivity;
import com.google.gson.Gson;
import com.mercadopago.sdk.android.analytics.observability.data.remote.service.FrontendMetricService;
import com.mercadopago.sdk.android.checkout.presentation.CheckoutActivity;
import com.quanerex.android.device.sdk.DeviceSDK;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void stop() {
        System.setOut(out);
        server.stop();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T run(Function<Continuation, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (s, c) -> block.apply((Continuation) c));
    }

    private List<Map<?, ?>> printed(String prefix, int count) throws InterruptedException {
        List<Map<?, ?>> lines = new ArrayList<>();
        for (int i = 0; i < 200 && lines.size() < count; i++) {
            Thread.sleep(50);
            lines.clear();
            for (String line : printed.toString().split("\n")) {
                if (line.startsWith(prefix)) lines.add(new Gson().fromJson(line.substring(prefix.length()), Map.class));
            }
        }
        assertEquals(printed.toString(), count, lines.size());
        return lines;
    }

    private static Object at(Map<?, ?> map, String... keys) {
        Object value = map;
        for (String key : keys) value = ((Map<?, ?>) value).get(key);
        return value;
    }

    private static SessionStore store() {
        return (SessionStore) ((ServiceScope) ((SdkClient) SdkClient.instance.container.owner).holder).get(TypeRefs.of(SessionStore.class), null, null);
    }

    @Test
    public void checkoutTracksCarryUidSessionAndDevice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.flutterEngine.messenger.sendFromDart("mercado/pagamento", CallCodec.INSTANCE.encodeCall(new FlutterBridge((Object) "cardPayment",
                Map.of("orderId", "ord-7", "clientToken", "t", "publicKey", "TEST-key"))), r -> { });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(CheckoutActivity.class, intent).setup();
        Map<?, ?> first = printed("track ", 1).get(0);
        CheckoutSession.instance.send(new ApiRequest(2, "/checkout/next", Map.of("step", "2")));
        Map<?, ?> second = printed("track ", 2).get(1);
        assertEquals("/checkout_api_native/checkout/card_form/initialize", first.get("path"));
        assertEquals("ord-7", at(first, "event_data", "values", "data", "order_id"));
        assertEquals("/checkout/next", second.get("path"));
        assertEquals("2", at(second, "event_data", "values", "data", "step"));
        assertFalse(((String) at(first, "user", "uid")).isEmpty());
        assertEquals(at(first, "user", "uid"), at(second, "user", "uid"));
        assertNotNull(at(first, "event_data", "values", "session_id"));
        assertEquals(at(first, "event_data", "values", "session_id"), at(second, "event_data", "values", "session_id"));
        assertEquals(DeviceSDK.instance.provider.id, at(first, "device", "id"));
        assertTrue(printed.toString().contains("api POST /tracks 200"));
    }

    @Test
    public void sessionsExpireAfterThirtyMinutesAndUidIsKept() throws Exception {
        SdkClient.Companion.initialize(RuntimeEnvironment.getApplication(), "TEST-key");
        SessionStore store = store();
        long now = System.currentTimeMillis();
        CoroutineOps.perform(new StoreAction(5, new SaveSessionTask(store, new Session("recent", now - 29 * 60_000), null, 0)));
        assertEquals("recent", ((Session) run(store::session)).getId());
        CoroutineOps.perform(new StoreAction(5, new SaveSessionTask(store, new Session("old", now - 31 * 60_000), null, 0)));
        Session fresh = run(store::session);
        assertNotEquals("old", fresh.getId());
        assertTrue(fresh.getStartedAt() >= now);
        assertEquals(fresh, run(store::session));
        RuntimeEnvironment.getApplication().getSharedPreferences(store.getDataStore().getName(), 0).edit().putString("session_id", "{bad").commit();
        assertNotEquals(((Session) run(store::session)).getId(), ((Session) run(store::session)).getId());

        CoroutineOps.perform(new StoreAction(5, new SaveSessionTask(store, "", null, 1)));
        String uid = run(store::uid);
        assertFalse(uid.isEmpty());
        assertEquals(uid, run(store::uid));
    }

    @Test
    public void dispatcherQueuesByOriginLevel() throws Exception {
        LinkedBlockingQueue<EventPacket> sent = new LinkedBlockingQueue<>();
        EventDispatcher dispatcher = new EventDispatcher((packet, c) -> { sent.add(packet); return Unit.INSTANCE; }, new LevelSettings(2, 1));
        ResolveResult queued = dispatcher.resolve(new EventRecord(1, "card_form", Map.of("step", 1)), new RecordOptions(Map.of("sdk", "1.0")));
        assertTrue(queued.flag);
        EventPacket packet = sent.poll(5, TimeUnit.SECONDS);
        assertEquals(queued.message, packet.id);
        assertEquals(Map.of("name", "card_form", "origin", 1.0, "step", 1.0, "sdk", "1.0"), new Gson().fromJson(packet.event.json, Map.class));
        assertSame(ResolveResult.none, dispatcher.resolve(new EventRecord(2, "app", null), new RecordOptions(null)));
        assertSame(ResolveResult.none, dispatcher.resolve(new EventRecord(0, "none", null), new RecordOptions(null)));
        assertThrows(NullPointerException.class, () -> dispatcher.resolve(new EventRecord(1, "x", null), null));
        ResolveResult reported = new EventDispatcher((p, c) -> Unit.INSTANCE, new LevelSettings(3, 3)).resolve(new EventRecord(2, "app", null), new RecordOptions(null));
        assertTrue(reported.message != null && !reported.flag);
        assertNull(sent.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void frontendErrorReportIsAcceptedWithItsFieldsChecked() throws Exception {
        SdkClient.Companion.initialize(RuntimeEnvironment.getApplication(), "TEST-key");
        FrontendMetricService service = (FrontendMetricService) ((ServiceScope) ((SdkClient) SdkClient.instance.container.owner).holder)
                .get(TypeRefs.of(FrontendMetricService.class), null, null);
        FlutterBridge reporter = new FlutterBridge(service, new ChannelState(0, RuntimeEnvironment.getApplication(), new MetricConfig("1.0.2"), NetworkTypeFunction.CHECK_NETWORK_TYPE));
        ErrorEvent event = new ErrorEvent("card_form", "e-1", new ErrorEvent.Detail(new ErrorEvent.Source(2, "sdk", "get_card_bin"), 5, 504, "timed out", 6));
        assertEquals(Boolean.TRUE, run(c -> reporter.reportError(event, c)));
        ErrorEvent odd = new ErrorEvent("card_form", "e-2", new ErrorEvent.Detail(new ErrorEvent.Source(1, "sdk", null), 3, 99, "x".repeat(129), 0));
        assertEquals(Boolean.TRUE, run(c -> reporter.reportError(odd, c)));
        List<Map<?, ?>> reports = printed("error-metric ", 2);
        assertEquals(Map.of("code", "request_timeout", "category", "service", "retryable", true, "httpStatus", 504.0,
                "detail", "timed out", "operation", "get_card_bin", "reason", "timeout"), reports.get(0).get("error"));
        assertEquals(Map.of("name", "checkout", "source", "sdk"), reports.get(0).get("flow"));
        assertEquals("1.0.2", reports.get(0).get("sdkVersion"));
        assertEquals(Map.of("code", "input_validation_failed", "category", "input_validation", "retryable", false), reports.get(1).get("error"));
        assertEquals("core_methods", at(reports.get(1), "flow", "name"));
    }
}
