/*
 * Drives MainActivity's two method channels through its Flutter messenger, as Dart would, covering
 * card payment start-up, SDK key rules and the update installer. send encodes a call and completes
 * a future from the decoded reply, and call idles the main looper until that future is done. The
 * local server serves a temp directory holding APK, whose URL reaches the app through a system
 * property.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import br.net.beldavel.mercado_cliente.MainActivity;
import com.mercadopago.sdk.android.checkout.presentation.CheckoutActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppChannelsTest {
    private static final String PAY = "mercado/pagamento", UPD = "mercado/update";
    private static final byte[] APK = "PK-update-bytes".getBytes();
    /**
     * HASH is a well-formed 64-character lowercase hex digest that does not match the served file,
     * and SHA is the digest the install accepts.
     */
    private static final String HASH = "a0".repeat(32), SHA = "ea36c736b5f87c6bcae931164a3159d3cd6c7c530a5a45f0f1a76f7506370226";
    private ApiStandInServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = ApiStandInServer.start(Files.write(Files.createTempDirectory("u").resolve("app.apk"), APK).getParent().toString());
        RestClient.baseUrl = server.baseUrl;
        System.setProperty("mercado.update.url", server.baseUrl + "downloads/app.apk");
        SdkClient.instance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private CompletableFuture<List<?>> send(String channel, String method, Object args) {
        CompletableFuture<List<?>> reply = new CompletableFuture<>();
        // A null reply, as for a method the channel does not handle, completes the future with
        // null.
        main.flutterEngine.messenger.sendFromDart(channel, CallCodec.INSTANCE.encodeCall(new FlutterBridge((Object) method, args)),
                r -> reply.complete(r == null ? null : CallCodec.INSTANCE.decodeEnvelope(r)));
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    private List<?> call(String channel, String method, Object args) throws Exception {
        var reply = send(channel, method, args);
        // Waits up to 500 rounds of 10 ms, about five seconds, idling the main looper each round
        // so posted replies run.
        for (int i = 0; i < 500 && !reply.isDone(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply.getNow(List.of("no reply"));
    }

    private List<?> install(String sha, Object size, Object versionCode) throws Exception {
        // Copied into a HashMap because Map.of rejects nulls and the sha may be null.
        var m = new HashMap<String, Object>(Map.of("size", size, "versionCode", versionCode));
        m.put("sha256", sha);
        return call(UPD, "install", m);
    }

    private static Map<String, String> pay(String order, String token, String key) {
        return Map.of("orderId", order, "clientToken", token, "publicKey", key);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void bothChannelsAnswerThroughTheMessenger() throws Exception {
        // Errors come back as a three-item list of code, message and details, and a method sent on
        // the other channel gets a null reply.
        assertEquals(Arrays.asList("invalid_payment", "Dados do pagamento indisponíveis.", null), call(PAY, "cardPayment", Map.of()));
        assertEquals("invalid_metadata", call(UPD, "install", Map.of()).get(0));
        assertNull(call(PAY, "install", Map.of()));
        assertNull(call(UPD, "cardPayment", Map.of()));
    }

    @Test
    public void cardPaymentOpensTheCheckoutAndAnswersItsOutcome() {
        var reply = send(PAY, "cardPayment", pay("ord-9", "tok", "TEST-a"));
        // The reply stays pending until the checkout reports its outcome through
        // CheckoutCallbacks.onResult.
        assertFalse(reply.isDone());
        Intent intent = started();
        assertEquals(CheckoutActivity.class.getName(), intent.getComponent().getClassName());
        OrderData order = ((PaymentFlowConfig) ((CheckoutConfiguration) intent.getParcelableExtra("extra_configuration")).purpose).order;
        assertEquals("ord-9 tok", order.orderId + " " + order.clientToken);
        CheckoutCallbacks.onResult.invoke("{\"status\":\"approved\"}");
        assertEquals(List.of("{\"status\":\"approved\"}"), reply.getNow(null));
    }

    @Test
    public void cardPaymentChecksArgsResetsSettingsAndRepointsOnANewKey() throws Exception {
        // A blank order id, a missing client token and an empty public key are each rejected, and
        // no activity starts.
        for (Map<String, String> args : List.of(pay(" ", "t", "k"), Map.of("orderId", "o", "publicKey", "k"), pay("o", "t", ""))) {
            assertEquals("invalid_payment", call(PAY, "cardPayment", args).get(0));
        }
        assertNull(started());
        send(PAY, "cardPayment", pay("o", "t", "TEST-a"));
        SdkClient first = SdkClient.instance;
        var settings = (CheckoutSettings) ((ServiceScope) ((SdkClient) first.container.owner).holder).get(TypeRefs.of(CheckoutSettings.class), null, null);
        settings.themeMode = ThemeMode.Dark;
        settings.style = new CheckoutStyle("other");
        // A repeat call with the same key resets theme mode and style to their defaults while
        // keeping the same client and key.
        assertFalse(send(PAY, "cardPayment", pay("o", "t", "TEST-a")).isDone());
        assertTrue(settings.themeMode == ThemeMode.System && settings.style == CheckoutStyles.standard && first.key.equals("TEST-a"));
        send(PAY, "cardPayment", pay("o", "t", "TEST-b"));
        // A new key is applied to the existing client and to Config.apiKey; the instance is not
        // replaced.
        assertEquals("TEST-b TEST-b", first.key + " " + Config.apiKey);
    }

    private static int reason(Runnable r) {
        try {
            r.run();
            return -1;
        } catch (SdkException e) {
            return e.reason;
        }
    }

    @Test
    public void sdkExceptionRules() {
        var app = RuntimeEnvironment.getApplication();
        // Before initialization, setEndpoint fails with reason 2, and an empty key fails with
        // reason 0 without creating an instance.
        assertEquals(List.of(2, 0), List.of(reason(() -> SdkClient.Companion.setEndpoint("k")), reason(() -> SdkClient.Companion.initialize(app, ""))));
        assertNull(SdkClient.instance);
        SdkClient.Companion.initialize(app, "TEST-a");
        SdkClient first = SdkClient.instance;
        // Once initialized, a second initialize fails with reason 1 whatever the key, and an empty
        // endpoint key gives 0. The current key is accepted.
        assertEquals(List.of(1, 1, 0, -1), List.of(reason(() -> SdkClient.Companion.initialize(app, "TEST-b")),
                reason(() -> SdkClient.Companion.initialize(app, "")), reason(() -> SdkClient.Companion.setEndpoint("")),
                reason(() -> SdkClient.Companion.setEndpoint("TEST-a"))));
        assertTrue(SdkClient.instance == first && "TEST-a".equals(first.key) && "TEST-a".equals(Config.apiKey));
        assertThrows(NullPointerException.class, () -> SdkClient.Companion.initialize(app, null));
    }

    @Test
    public void installDownloadsChecksAndOpensTheInstaller() throws Exception {
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals(List.of("installing"), install(SHA, APK.length, 42));
        assertEquals(1, main.getPackageManager().getPackageInstaller().getAllSessions().size());
        // The download lands in the cache under a name built from the version code; for example,
        // 42 gives updates/update-42.apk.
        assertArrayEquals(APK, Files.readAllBytes(new File(main.getCacheDir(), "updates/update-42.apk").toPath()));
        // A pending-user-action status broadcast makes the app start the confirmation intent it
        // carries.
        main.sendBroadcast(new Intent(main.getPackageName() + ".INSTALL_STATUS").setPackage(main.getPackageName())
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, new Intent("confirm")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("confirm", started().getAction());
    }

    @Test
    public void metadataRulesAndInstallPermission() throws Exception {
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(false);
        // Rejected in turn: uppercase hex, 63 and 65 characters, a null hash, size 0, size
        // 500,000,001 and version code 0.
        for (Object[] bad : new Object[][] {{HASH.toUpperCase(), 5, 1}, {HASH.substring(1), 5, 1}, {HASH + "0", 5, 1}, {null, 5, 1},
                {HASH, 0, 1}, {HASH, 500000001L, 1}, {HASH, 5, 0}}) {
            assertEquals("invalid_metadata", install((String) bad[0], bad[1], bad[2]).get(0));
        }
        // Metadata is checked before the permission, since none of these opened the settings
        // screen.
        assertNull(started());
        // Size 1 and size 500,000,000 are both accepted, as is a version code of 5,000,000,000,
        // which is beyond the int range.
        for (Object[] ok : new Object[][] {{1, 1}, {500000000L, 5000000000L}}) {
            assertEquals(List.of("permission_required"), install(HASH, ok[0], ok[1]));
            Intent settings = started();
            // Without install permission, the app answers permission_required and opens the
            // unknown-sources settings for its own package.
            assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES package:" + main.getPackageName(), settings.getAction() + " " + settings.getDataString());
        }
    }

    @Test
    public void downloadAndChecksumFailures() throws Exception {
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals("hash", install(HASH, APK.length, 3).get(0));
        // The size must match exactly: one byte short or one byte over both fail with "size".
        assertEquals("size", install(SHA, APK.length - 1, 3).get(0));
        assertEquals("size", install(SHA, APK.length + 1, 3).get(0));
        // No file for version code 3 is left in the cache after these failures.
        assertFalse(new File(main.getCacheDir(), "updates/update-3.apk").exists());
        System.setProperty("mercado.update.url", server.baseUrl + "downloads/none.apk");
        // The activity is rebuilt after the property changes, so the next install uses the missing
        // file's URL and fails with "download".
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("download", install(SHA, APK.length, 4).get(0));
        assertNull(started());
    }
}
