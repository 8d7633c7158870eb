package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import br.net.beldavel.mercado_cliente.MainActivity;
import com.mercadopago.sdk.android.checkout.presentation.CheckoutActivity;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppChannelsTest {
    private static final byte[] APK = "PK-update-bytes".getBytes();
    private static final String HASH = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
    private ApiStandInServer server;
    private MainActivity main;
    private String sha;

    @Before
    public void start() throws Exception {
        File dir = Files.createTempDirectory("updates").toFile();
        Files.write(new File(dir, "app.apk").toPath(), APK);
        sha = hex(MessageDigest.getInstance("SHA-256").digest(APK));
        server = ApiStandInServer.start(dir.getPath());
        RestClient.baseUrl = server.baseUrl;
        System.setProperty("mercado.update.url", server.baseUrl + "downloads/app.apk");
        SdkClient.instance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    private CompletableFuture<List<?>> send(String channel, String method, Object args) {
        CompletableFuture<List<?>> reply = new CompletableFuture<>();
        main.flutterEngine.messenger.sendFromDart(channel, CallCodec.INSTANCE.encodeCall(new FlutterBridge((Object) method, args)),
                r -> reply.complete(r == null ? null : CallCodec.INSTANCE.decodeEnvelope(r)));
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    private List<?> call(String channel, String method, Object args) throws Exception {
        CompletableFuture<List<?>> reply = send(channel, method, args);
        for (int i = 0; i < 500 && !reply.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reply.getNow(List.of("no reply"));
    }

    private static Map<String, Object> update(String sha, Object size, Object versionCode) {
        Map<String, Object> m = new HashMap<>();
        m.put("sha256", sha);
        m.put("size", size);
        m.put("versionCode", versionCode);
        return m;
    }

    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void bothChannelsAnswerThroughTheMessenger() throws Exception {
        assertEquals(Arrays.asList("invalid_payment", "Dados do pagamento indisponíveis.", null), call("mercado/pagamento", "cardPayment", Map.of()));
        assertEquals(Arrays.asList("invalid_metadata", "Informações da atualização inválidas.", null), call("mercado/update", "install", Map.of()));
        assertNull(call("mercado/pagamento", "install", Map.of()));
        assertNull(call("mercado/update", "cardPayment", Map.of()));
        List<?> thrown = call("mercado/update", "install", Map.of("sha256", 7));
        assertEquals(4, thrown.size());
        assertEquals("error", thrown.get(0));
    }

    @Test
    public void cardPaymentOpensTheCheckoutAndAnswersItsOutcome() throws Exception {
        CompletableFuture<List<?>> reply = send("mercado/pagamento", "cardPayment", Map.of("orderId", "ord-9", "clientToken", "tok", "publicKey", "TEST-a"));
        assertFalse(reply.isDone());
        assertEquals("TEST-a", SdkClient.instance.key);
        Intent intent = started();
        assertEquals(CheckoutActivity.class.getName(), intent.getComponent().getClassName());
        CheckoutConfiguration configuration = intent.getParcelableExtra("extra_configuration");
        OrderData order = ((PaymentFlowConfig) configuration.purpose).order;
        assertEquals("ord-9 tok", order.orderId + " " + order.clientToken);
        CheckoutCallbacks.onResult.invoke("{\"status\":\"approved\"}");
        assertEquals(List.of("{\"status\":\"approved\"}"), reply.getNow(null));
    }

    @Test
    public void cardPaymentChecksArgsAndRepointsOnANewKey() throws Exception {
        for (Map<String, String> args : List.of(Map.of("orderId", " ", "clientToken", "t", "publicKey", "k"),
                Map.of("orderId", "o", "publicKey", "k"), Map.of("orderId", "o", "clientToken", "t", "publicKey", ""))) {
            assertEquals("invalid_payment", call("mercado/pagamento", "cardPayment", args).get(0));
        }
        assertNull(started());
        assertNull(SdkClient.instance);
        send("mercado/pagamento", "cardPayment", Map.of("orderId", "o", "clientToken", "t", "publicKey", "TEST-a"));
        SdkClient first = SdkClient.instance;
        CheckoutSettings settings = (CheckoutSettings) ((ServiceScope) ((SdkClient) SdkContext.instance.from(main).container.owner).holder)
                .get(TypeRefs.of(CheckoutSettings.class), null, null);
        settings.themeMode = ThemeMode.Dark;
        settings.style = new CheckoutStyle("other");
        assertFalse(send("mercado/pagamento", "cardPayment", Map.of("orderId", "o", "clientToken", "t", "publicKey", "TEST-a")).isDone());
        assertSame(first, SdkClient.instance);
        assertTrue(settings.themeMode == ThemeMode.System && settings.style == CheckoutStyles.standard);
        send("mercado/pagamento", "cardPayment", Map.of("orderId", "o", "clientToken", "t", "publicKey", "TEST-b"));
        assertSame(first, SdkClient.instance);
        assertEquals("TEST-b", first.key);
        assertEquals("TEST-b", Config.apiKey);
    }

    @Test
    public void installDownloadsChecksAndOpensTheInstaller() throws Exception {
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals(List.of("installing"), call("mercado/update", "install", update(sha, APK.length, 42)));
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertArrayEquals(APK, Files.readAllBytes(new File(intent.getData().getPath()).toPath()));
        assertTrue(intent.getData().getPath().endsWith("update-42.apk"));
    }

    @Test
    public void metadataRulesAndInstallPermission() throws Exception {
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(false);
        for (Map<String, Object> bad : List.of(update(HASH.toUpperCase(), 5, 1), update(HASH.substring(1), 5, 1), update(HASH + "0", 5, 1),
                update(HASH, 0, 1), update(HASH, 500000001L, 1), update(HASH, 5, 0), update(HASH, 5, -1), update(null, 5, 1))) {
            assertEquals(bad.toString(), "invalid_metadata", call("mercado/update", "install", bad).get(0));
        }
        assertNull(started());
        for (Map<String, Object> ok : List.of(update(HASH, 1, 1), update(HASH, 500000000L, 5000000000L))) {
            assertEquals(List.of("permission_required"), call("mercado/update", "install", ok));
            Intent settings = started();
            assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
            assertEquals("package:" + main.getPackageName(), settings.getDataString());
        }
    }

    @Test
    public void downloadAndChecksumFailures() throws Exception {
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals("checksum", call("mercado/update", "install", update(HASH, APK.length, 3)).get(0));
        assertEquals("checksum", call("mercado/update", "install", update(sha, APK.length - 1, 3)).get(0));
        assertEquals("checksum", call("mercado/update", "install", update(sha, APK.length + 1, 3)).get(0));
        assertNull(started());
        assertFalse(new File(main.getCacheDir(), "updates/update-3.apk").exists());
        server.stop();
        assertEquals("download", call("mercado/update", "install", update(sha, APK.length, 4)).get(0));
        server = ApiStandInServer.start("missing");
        System.setProperty("mercado.update.url", server.baseUrl + "downloads/app.apk");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("download", call("mercado/update", "install", update(sha, APK.length, 4)).get(0));
        assertNull(started());
    }
}
