// Stand-in for the host's part of the start: the Dart side's channel calls and a user's hand, read from standard input.
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import br.net.beldavel.mercado_cliente.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Launcher {
    /** The activities started, the last one on top. */
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public static void main(String[] args) {
        System.setProperty("launcher.updates", args.length > 0 ? args[0] : "updates");
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        ApiStandInServer server = ApiStandInServer.start(System.getProperty("launcher.updates"));
        RestClient.baseUrl = server.baseUrl;
        System.setProperty("mercado.update.url", server.baseUrl + "downloads/client-dev.apk");
        DeviceKeyStore.install();
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 4);
            try {
                if (words[0].equals("call") && words.length >= 3) {
                    call(words[1], words[2], words.length > 3 ? plain(new JSONTokener(words[3]).nextValue()) : null);
                } else if (words[0].equals("screen") && words.length >= 2) {
                    screen(words[1], words.length > 2 ? words[2] : null, words.length > 3 ? words[3] : "");
                } else if (!words[0].isEmpty()) {
                    System.out.println("unknown " + line);
                }
            } catch (Throwable e) {
                System.out.println("failed " + e);
            }
            settle();
        }
        server.stop();
    }

    /** What the Dart side does for a channel call: the call encoded with the channel's codec, its reply decoded. */
    private void call(String channel, String method, Object arguments) {
        MainActivity main = (MainActivity) stack.get(0).get();
        Object handler = main.flutterEngine.messenger.handlers.get(channel);
        Object state = handler instanceof FlutterBridge ? ((FlutterBridge) handler).secondary : null;
        CallCodec codec = state instanceof ChannelState ? (CallCodec) ((ChannelState) state).third : CallCodec.INSTANCE;
        main.flutterEngine.messenger.sendFromDart(channel, codec.encodeCall(new FlutterBridge((Object) method, arguments)), reply -> {
            String head = "reply " + channel + " " + method + " ";
            if (reply == null) {
                System.out.println(head + "notImplemented");
                return;
            }
            List<?> envelope = codec.decodeEnvelope(reply);
            System.out.println(head + (envelope.size() == 1 ? "success " + json(envelope.get(0)) : "error " + envelope.get(0) + " " + envelope.get(1) + (envelope.size() > 2 && envelope.get(2) != null ? " " + json(envelope.get(2)) : "")));
        });
    }

    /** What a user does on the screen on top: the composed content's own actions, or the activity's back handling. */
    private void screen(String what, String name, String text) {
        Activity top = stack.get(stack.size() - 1).get();
        if (what.equals("back")) {
            top.onBackPressed();
            return;
        }
        if (what.equals("allow")) { // on the system's install-sources settings: allows this app to install packages
            shadowOf(top.getPackageManager()).setCanRequestPackageInstalls(true);
            return;
        }
        List<Map<?, ?>> composed = composed(top);
        if (what.equals("show")) {
            System.out.println("screen " + top.getClass().getSimpleName());
            for (Map<?, ?> properties : composed) {
                StringBuilder line = new StringBuilder("  " + properties.get("element") + " " + properties.get("name"));
                properties.forEach((k, v) -> {
                    if (!k.equals("element") && !k.equals("name") && !(v instanceof NullaryFunction || v instanceof kotlin.Function)) line.append(' ').append(k).append('=').append(json(v));
                });
                System.out.println(line);
            }
            System.out.println("  action back");
            return;
        }
        if (what.equals("pay")) name = "pay";
        for (Map<?, ?> properties : composed) {
            if (name != null && name.equals(properties.get("name"))) {
                if (what.equals("pay")) ((NullaryFunction) properties.get("onClick")).invoke();
                else if (what.equals("type")) ((Function1<Object, ?>) properties.get("onValueChange")).invoke(text);
                else ((Function1<Object, ?>) properties.get("onFocusChanged")).invoke(what.equals("focus"));
                return;
            }
        }
        System.out.println("no " + name + " on " + top.getClass().getSimpleName());
    }

    /** The property maps of the elements the screen's content composed, in tree order, each with its element's name. */
    private static List<Map<?, ?>> composed(Activity activity) {
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ArrayList<Map<?, ?>> found = new ArrayList<>();
        if (content instanceof ComposeView) {
            ((ComposeView) content).compose();
            collect(((ComposeView) content).root, found);
        }
        return found;
    }

    private static void collect(UiNode node, List<Map<?, ?>> found) {
        for (Object element : node.modifier == null ? List.of() : node.modifier.elements) {
            if (element instanceof ModifierChain.Element && ((ModifierChain.Element) element).value instanceof Map) {
                LinkedHashMap<Object, Object> properties = new LinkedHashMap<>((Map<?, ?>) ((ModifierChain.Element) element).value);
                properties.put("element", ((ModifierChain.Element) element).name);
                found.add(properties);
            }
        }
        for (int i = 0; i < node.children.items.size; i++) collect((UiNode) node.children.items.content[i], found);
    }

    private final java.util.HashSet<Integer> sessions = new java.util.HashSet<>();

    private void start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("started " + type.getSimpleName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("failed " + e);
        }
    }

    /** Starts the activities of this app that were asked for, and ends those that finished. */
    private void follow() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        ArrayList<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, intent);
        }
        for (Intent intent : started) {
            ComponentName component = intent.getComponent();
            if (component != null && component.getPackageName().equals(app)) start(intent);
            else System.out.println("started " + intent.getAction() + " " + intent.getData());
        }
        for (android.content.pm.PackageInstaller.SessionInfo session : RuntimeEnvironment.getApplication().getPackageManager().getPackageInstaller().getAllSessions()) {
            if (sessions.add(session.getSessionId())) System.out.println("installer session " + session.getSessionId());
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                stack.remove(controller);
                controller.pause().stop().destroy();
                System.out.println("finished " + controller.get().getClass().getSimpleName());
            }
        }
    }

    /** Runs the main looper and waits, at most five seconds, until it and the background threads are quiet. */
    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (int quiet = 0; quiet < 4 && System.currentTimeMillis() < end; ) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                follow();
            } catch (Throwable e) {
                System.out.println("failed " + e);
            }
            quiet = busy() ? 0 : quiet + 1;
            Thread.sleep(50);
        }
    }

    private static boolean busy() {
        if (!shadowOf(Looper.getMainLooper()).isIdle()) return true;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread != Thread.currentThread() && thread.getState() == Thread.State.RUNNABLE
                    && thread.getName().matches("OkHttp.*|pool-.*|DefaultDispatcher-worker.*|kotlinx.coroutines.DefaultExecutor")) {
                return true;
            }
        }
        return false;
    }

    private static Object plain(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(plain(((JSONArray) json).opt(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    private static String json(Object value) {
        String array = new JSONArray(Collections.singletonList(value)).toString();
        return array.substring(1, array.length() - 1);
    }
}
