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
import java.util.List;
import java.util.Map;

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
        System.setProperty("mercado.update.url", server.baseUrl + "downloads/client.apk");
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
        main.flutterEngine.messenger.sendFromDart(channel, CallCodec.INSTANCE.encodeCall(new FlutterBridge((Object) method, arguments)), reply -> {
            String head = "reply " + channel + " " + method + " ";
            if (reply == null) {
                System.out.println(head + "notImplemented");
                return;
            }
            List<?> envelope = CallCodec.INSTANCE.decodeEnvelope(reply);
            System.out.println(head + (envelope.size() == 1 ? "success " + json(envelope.get(0)) : "error " + envelope.get(0) + " " + envelope.get(1)));
        });
    }

    private void screen(String what, String field, String text) {
        Activity top = stack.get(stack.size() - 1).get();
        CardFormViewModel model = viewModel(top);
        switch (what) {
            case "show":
                show(top, model);
                return;
            case "back":
                top.onBackPressed();
                return;
            case "pay":
                if (!click(top, "pay")) System.out.println("no pay action on " + top.getClass().getSimpleName());
                return;
            default:
                if (model == null) {
                    System.out.println("no card form on " + top.getClass().getSimpleName());
                    return;
                }
                for (Object event : events(what, field, text)) {
                    new FormInputHandler(1, model, CardFormViewModel.class, field, "", 0, 0, kind(field)).h(event);
                }
        }
    }

    private static int kind(String field) {
        int kind = List.of("cardNumber", "expiry", "securityCode", "cardholder", "document").indexOf(field);
        if (kind < 0) throw new IllegalArgumentException("no field " + field);
        return kind + 2;
    }

    /** The events a field's text input sends when the user focuses it, leaves it or types into it. */
    private static List<Object> events(String what, String field, String text) {
        boolean focus = what.equals("focus");
        if (!focus && !what.equals("blur")) {
            String digits = text.replaceAll("\\D", "");
            switch (field) {
                case "cardNumber": return List.of(new CardNumberTextChanged(digits), new CardNumberLengthChanged(digits.length()));
                case "expiry": return List.of(new ExpirationEdited(true), new ExpirationLengthChanged(digits.length()), new ExpirationCompleted(digits.length() == 4));
                case "securityCode": return List.of(new SecurityCodeLengthChanged(digits.length()));
                case "cardholder": return List.of(new CardHolderTextChanged(text));
                default: return List.of(new DocumentTextChanged(text));
            }
        }
        switch (field) {
            case "cardNumber": return List.of(new CardNumberFocusChanged(focus));
            case "expiry": return List.of(new ExpirationFocusChanged(focus));
            case "securityCode": return List.of(new SecurityCodeFocusChanged(focus));
            case "cardholder": return List.of(new CardHolderFocusChanged(focus));
            default: return focus ? List.of() : List.of(DocumentFocusLost.INSTANCE);
        }
    }

    private void show(Activity top, CardFormViewModel model) {
        System.out.println("screen " + top.getClass().getSimpleName());
        ComposeView view = composeView(top);
        if (view != null) {
            view.compose();
            for (Map<?, ?> properties : semantics(view.root, new ArrayList<>())) {
                StringBuilder line = new StringBuilder(" ");
                properties.forEach((k, v) -> line.append(' ').append(k).append('=').append(v instanceof NullaryFunction || v instanceof kotlin.Function ? "action" : json(v)));
                System.out.println(line);
            }
        }
        if (model != null) {
            CardFormState s = (CardFormState) model.formState.getValue();
            field("cardNumber", s.cardNumber.text, s.cardNumber.errors);
            field("expiry", s.expiration.text, s.expiration.errors);
            field("securityCode", s.securityCode.text, s.securityCode.errors);
            field("cardholder", s.cardHolder.text, s.cardHolder.errors);
            field("document", s.document.text, s.document.errors);
            System.out.println("  actions back pay");
        }
    }

    private static void field(String name, String value, FieldErrors errors) {
        StringBuilder line = new StringBuilder("  field " + name + " value=" + json(value));
        for (CardNumberIssue issue : errors) line.append(" error=").append(json(issue.getMessage()));
        System.out.println(line);
    }

    /** The property maps that the composed nodes' semantics modifiers keep, in tree order. */
    private static List<Map<?, ?>> semantics(UiNode node, List<Map<?, ?>> found) {
        if (node.modifier != null) {
            for (Object element : node.modifier.elements) {
                if (element instanceof ModifierChain.Element && ((ModifierChain.Element) element).value instanceof Map) {
                    found.add((Map<?, ?>) ((ModifierChain.Element) element).value);
                }
            }
        }
        for (int i = 0; i < node.children.items.size; i++) semantics((UiNode) node.children.items.content[i], found);
        return found;
    }

    /** Runs the click action of the composed node labelled with the name, if there is one. */
    private static boolean click(Activity top, String name) {
        ComposeView view = composeView(top);
        for (Map<?, ?> properties : view == null ? List.<Map<?, ?>>of() : semantics(view.root, new ArrayList<>())) {
            if (properties.get("onClick") instanceof NullaryFunction && String.valueOf(properties).toLowerCase().contains(name)) {
                ((NullaryFunction) properties.get("onClick")).invoke();
                return true;
            }
        }
        return false;
    }

    private static ComposeView composeView(Activity activity) {
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return content instanceof ComposeView ? (ComposeView) content : null;
    }

    private static CardFormViewModel viewModel(Activity activity) {
        if (activity instanceof HostActivity) {
            for (Object model : ((HostActivity) activity).modelStore.models.values()) {
                if (model instanceof CardFormViewModel) return (CardFormViewModel) model;
            }
        }
        return null;
    }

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
