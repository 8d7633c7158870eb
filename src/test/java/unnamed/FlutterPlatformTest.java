/*
 * Tests the host side of the embedded Flutter engine under Robolectric. Messages are sent as if
 * from Dart over named channels, and replies are decoded with the standard or JSON codec. It
 * covers SystemChrome calls and the parsers behind them, key events forwarded to Dart with the
 * keyboard state they leave, the settings queue drained by replies, deferred components, platform
 * view resize, offset and dispose, and creation and reuse of the secure-storage key.
 */
package unnamed;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;

import br.net.beldavel.mercado_cliente.MainActivity;

import java.security.*;
import java.util.*;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FlutterPlatformTest {
    private MainActivity activity;
    private FlutterEngine engine;
    private static final CallCodec C = CallCodec.INSTANCE;
    private static final JsonCallCodec J = JsonCallCodec.INSTANCE;
    /**
     * A successful reply envelope decodes to a one-element list holding null.
     */
    private static final List<Object> OK = Arrays.asList((Object) null);

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        engine = activity.flutterEngine;
    }

    private Object call(String channel, CallCodec codec, String method, Object args) {
        // Starts as "no reply" so a missing answer can be told apart from a null one. The reply
        // arrives synchronously, because it is read right after sendFromDart returns.
        Object[] out = {"no reply"};
        engine.messenger.sendFromDart(channel, codec.encodeCall(new FlutterBridge((Object) method, args)),
                r -> out[0] = r == null ? null : codec.decodeEnvelope(r));
        return out[0];
    }

    private Object chrome(String method, Object args) {
        return call("flutter/platform", J, "SystemChrome." + method, args);
    }

    @Test
    public void systemChromeCallsFromDart() {
        assertEquals(OK, chrome("setPreferredOrientations", List.of("DeviceOrientation.portraitUp")));
        // An error envelope decodes to code, message and details. One bad orientation fails the
        // whole call.
        assertEquals(Arrays.asList("error", "No such DeviceOrientation: DeviceOrientation.sideways", null),
                chrome("setPreferredOrientations", List.of("DeviceOrientation.portraitUp", "DeviceOrientation.sideways")));
        assertEquals(OK, chrome("setEnabledSystemUIMode", "SystemUiMode.immersive"));
        assertEquals("error", ((List<?>) chrome("setSystemUIOverlayStyle", Map.of("statusBarIconBrightness", "Brightness.dim"))).get(0));
        // An unknown method gets a null reply.
        assertNull(chrome("unknown", null));
    }

    /**
     * Prefixes each name with "DeviceOrientation." and parses the array into a single orientation
     * constant.
     */
    private static int orientations(String... names) throws Exception {
        JSONArray array = new JSONArray();
        for (String name : names) array.put("DeviceOrientation." + name);
        return FlutterBridge.parseDeviceOrientations(new FlutterBridge(), array);
    }

    @Test
    public void systemUiParsing() throws Exception {
        // An empty list gives -1, and duplicates count once.
        assertEquals(-1, orientations());
        assertEquals(1, orientations("portraitUp", "portraitUp"));
        assertEquals(9, orientations("portraitDown"));
        assertEquals(12, orientations("portraitUp", "portraitDown"));
        assertEquals(11, orientations("landscapeRight", "landscapeLeft"));
        assertEquals(2, orientations("portraitUp", "landscapeLeft", "landscapeRight"));
        assertEquals(13, orientations("portraitDown", "portraitUp", "landscapeLeft", "landscapeRight"));
        // For mixes with no combined value the first entry decides, so portraitUp then
        // landscapeLeft differs from the reverse order.
        assertEquals(1, orientations("portraitUp", "landscapeLeft"));
        assertEquals(0, orientations("landscapeLeft", "portraitUp"));
        assertEquals(9, orientations("portraitDown", "landscapeRight"));
        // An unknown name throws NoSuchFieldException.
        assertThrows(NoSuchFieldException.class, () -> orientations("portraitUp", "upsideDown"));

        FlutterBridge js = new FlutterBridge();
        assertEquals(4, FlutterBridge.parseSystemUiMode(js, "SystemUiMode.edgeToEdge"));
        // The "SystemUiMode." prefix is required, and a bare name is rejected.
        assertThrows(NoSuchFieldException.class, () -> FlutterBridge.parseSystemUiMode(js, "edgeToEdge"));
        // Overlays keep their input order and duplicates.
        assertEquals(Arrays.asList(SystemOverlay.BOTTOM_OVERLAYS, SystemOverlay.TOP_OVERLAYS, SystemOverlay.TOP_OVERLAYS),
                FlutterBridge.parseSystemUiOverlays(js, new JSONArray(List.of("SystemUiOverlay.bottom", "SystemUiOverlay.top", "SystemUiOverlay.top"))));
        assertThrows(NoSuchFieldException.class, () -> FlutterBridge.parseSystemUiOverlays(js, new JSONArray(List.of("SystemUiOverlay.left"))));

        // The JSONObject parser accepts unquoted keys and single quotes. A null colour stays null,
        // and "Brightness.light" becomes 2.
        ChromeStyle style = FlutterBridge.parseSystemUiOverlayStyle(js, new JSONObject("{statusBarColor:255,"
                + "statusBarIconBrightness:'Brightness.light',systemNavigationBarColor:null}"));
        assertEquals(Integer.valueOf(255), style.statusBarColor);
        assertEquals(2, style.statusBarIconBrightness);
        assertNull(style.systemNavigationBarColor);
    }

    private static KeyEvent key(int action, int code, int scanCode) {
        // The scan code is the last constructor argument.
        return new KeyEvent(0, 0, action, code, 0, 0, 0, scanCode);
    }

    @Test
    public void keyEventsAndKeyboardState() {
        List<JSONObject> sent = new ArrayList<>();
        boolean[] handled = {true};
        // Acts as Dart: records each key message and replies with the current handled flag.
        engine.messenger.setDartHandler("flutter/keyevent", (message, reply) -> {
            sent.add((JSONObject) J.decodeMessage(message));
            reply.reply(J.encodeMessage(Map.of("handled", handled[0])));
        });
        // When Dart reports the event handled, dispatchKeyEvent returns true.
        assertTrue(activity.dispatchKeyEvent(key(ACTION_DOWN, KEYCODE_A, 30)));
        assertEquals("keydown", sent.get(0).optString("type"));
        assertEquals(KEYCODE_A, sent.get(0).optInt("keyCode"));
        // While A is down, keyboard state maps scan code 30 to 29. The map is empty again after
        // key up.
        assertEquals(Arrays.asList(Map.of(30L, 29L)), call("flutter/keyboard", C, "getKeyboardState", null));
        assertNull(call("flutter/keyboard", C, "getKeyState", null));

        // A character-string KeyEvent is not forwarded, so still only one message has been sent.
        activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        assertEquals(1, sent.size());

        handled[0] = false;
        assertFalse(activity.dispatchKeyEvent(key(ACTION_UP, KEYCODE_A, 30)));
        assertEquals("keyup", sent.get(1).optString("type"));
        assertEquals(Arrays.asList(Map.of()), call("flutter/keyboard", C, "getKeyboardState", null));
    }

    @Test
    public void settingsRepliesEmptyTheQueue() {
        // sentSettings queues configurations until Dart replies to them.
        assertTrue(engine.sentSettings.isEmpty());
        List<BinaryReply> replies = new ArrayList<>();
        List<JSONObject> messages = new ArrayList<>();
        engine.messenger.setDartHandler("flutter/settings", (message, reply) -> {
            messages.add((JSONObject) J.decodeMessage(message));
            replies.add(reply);
        });
        Configuration now = activity.getResources().getConfiguration(), config = new Configuration(now);
        config.fontScale = 1.5f;
        // Two sends queue two entries. Each reply removes the oldest one, in send order.
        engine.sendSettings(config);
        engine.sendSettings(now);
        assertEquals(1.5, messages.get(0).optDouble("textScaleFactor"), 0);
        SentConfiguration second = new ArrayList<>(engine.sentSettings).get(1);
        replies.get(0).reply(null);
        assertEquals(List.of(second), new ArrayList<>(engine.sentSettings));
        replies.get(1).reply(null);
        assertTrue(engine.sentSettings.isEmpty());
    }

    @Test
    public void deferredComponentsAndPlatformViews() {
        // Installing a deferred component fails with a DeferredComponentError reply.
        assertEquals("DeferredComponentError", ((List<?>) call("flutter/deferredcomponent", C, "installDeferredComponent", Map.of("loadingUnitId", 2))).get(0));

        FlutterBridge pv = engine.platformViews;
        // Surface control is reported only once the secondary controller has a JNI with the flag
        // set.
        assertFalse(pv.isSurfaceControlEnabled());
        ((SurfaceViewsController) pv.secondary).jni = new io.flutter.embedding.engine.FlutterJNI();
        ((SurfaceViewsController) pv.secondary).jni.surfaceControlEnabled = true;
        assertTrue(pv.isSurfaceControlEnabled());
        ViewsController views = (ViewsController) pv.primary;
        views.views.put(7, new ViewRequest(7, "map", 100, 50, 0));
        String ch = "flutter/platform_views";
        // The resize reply echoes the new width and height.
        assertEquals(Arrays.asList(Map.of("width", 200.0, "height", 80.0)), call(ch, C, "resize", Map.of("id", 7, "width", 200.0, "height", 80.0)));
        assertEquals(OK, call(ch, C, "offset", Map.of("id", 7, "top", 3.0, "left", 4.0)));
        assertEquals(3.0, views.views.get(7).top, 0);
        call(ch, C, "dispose", Map.of("id", 7));
        assertFalse(pv.isViewHandled(7));
        // By this point the secondary controller has prepared view 7 four times.
        assertEquals(List.of(7, 7, 7, 7), ((SurfaceViewsController) pv.secondary).preparedViews);
        // Creating a view of an unregistered type throws IllegalStateException.
        assertTrue(assertThrows(IllegalStateException.class, () -> pv.createView(new ViewRequest(1, "web", 1, 1, 0)))
                .getMessage().endsWith("unregistered type: web"));
    }

    @Test
    public void secureStorageKey() throws Exception {
        // Registers a provider for the "AndroidKeyStore" type before the plugin asks for it.
        DeviceKeyStore.install();
        Context context = RuntimeEnvironment.getApplication();
        Locale.setDefault(Locale.FRANCE);
        FlutterBridge first = new FlutterBridge(context);
        // The default locale set before construction is still in place afterwards.
        assertEquals(Locale.FRANCE, Locale.getDefault());
        String alias = context.getPackageName() + ".FlutterSecureStoragePluginKey";
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        Key key = store.getKey(alias, null);
        assertNotNull(key);
        new FlutterBridge(context);
        // A second construction reuses the key already stored under the alias.
        assertEquals(key, store.getKey(alias, null));

        // Wraps a 16-byte AES key with the stored public key, then checks that unwrapKey returns
        // the same bytes.
        SecretKeySpec aes = new SecretKeySpec(new byte[16], "AES");
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.WRAP_MODE, store.getCertificate(alias).getPublicKey());
        Key unwrapped = first.unwrapKey(cipher.wrap(aes));
        assertArrayEquals(aes.getEncoded(), unwrapped.getEncoded());
        // unwrapKey fails with this message when nothing is stored under the alias.
        assertEquals("No key found under alias: x", assertThrows(Exception.class,
                () -> new FlutterBridge((Object) "x", (Object) null).unwrapKey(new byte[1])).getMessage());
    }
}
