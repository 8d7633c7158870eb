/*
 * Checks the checkout activity as a whole under Robolectric. The first test opens it with a
 * configuration extra, walks the composed node tree to list field and action names in order, and
 * checks that CheckoutSession.current exists while the activity runs and is cleared on destroy.
 * The second points the REST client at a local server, opens the activity for three purposes, and
 * parses printed tracking lines to see which operation type and order id each card_form/initialize
 * event reports.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.mercadopago.sdk.android.checkout.presentation.CheckoutActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CheckoutScreenTest {
    @Test
    public void composesTheCardFormAndDestroyClearsTheSession() {
        Application app = RuntimeEnvironment.getApplication();
        // Initializes only when no client exists yet, so a client built earlier in the same run is
        // kept.
        if (SdkClient.instance == null) SdkClient.Companion.initialize(app, "TEST-public-key");
        CheckoutConfiguration configuration = new CheckoutConfiguration(new PaymentFlowConfig(new OrderData("ORD1", "client-token")), NoItemsList.instance);
        Intent intent = new Intent(app, CheckoutActivity.class).putExtra("extra_configuration", configuration);
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class, intent).setup();

        // The first child of the content frame is the ComposeView, whose root node holds the tree
        // of modifier elements.
        ComposeView view = (ComposeView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        List<String> names = new ArrayList<>();
        collect(view.root, names);
        assertEquals(List.of("field cardNumber", "field expiry", "field securityCode", "field cardholder", "field document", "action pay"), names);
        assertNotNull(CheckoutSession.current);

        // Idling the main looper runs the queued work from the back press before isFinishing is
        // checked.
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        // The session survives finishing and is cleared only once the lifecycle reaches destroy.
        controller.pause().stop().destroy();
        assertNull(CheckoutSession.current);
    }

    @Test
    public void initializeReportNamesThePurposeAndOrderId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiStandInServer server = ApiStandInServer.start("build");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Set<String> reports = new HashSet<>();
        try {
            RestClient.baseUrl = server.baseUrl;
            SdkClient.instance = null;
            SdkClient.Companion.initialize(app, "TEST-public-key");
            System.setOut(new PrintStream(printed, true));
            // An empty order id is reported as NOT_APPLY, as is the card-save purpose, which has
            // no order.
            for (Purpose purpose : List.of(new PaymentFlowConfig(new OrderData("", "t")), new PaymentFlowConfig(new OrderData("ORD2", "t")), new CardSave())) {
                CheckoutConfiguration configuration = new CheckoutConfiguration(purpose, NoItemsList.instance);
                Robolectric.buildActivity(CheckoutActivity.class, new Intent(app, CheckoutActivity.class).putExtra("extra_configuration", configuration)).setup();
            }
            // Polls for up to 10 seconds, rescanning the whole output each time. The set absorbs
            // lines that are seen again.
            for (int i = 0; i < 200 && reports.size() < 3; i++) {
                Thread.sleep(50);
                for (String line : printed.toString().split("\n")) {
                    // Tracking lines start with "track " followed by JSON, which is why
                    // substring(6) drops the prefix before parsing.
                    if (!line.startsWith("track ") || !line.contains("card_form/initialize")) continue;
                    // The report sits under event_data, then values, then data.
                    Map<?, ?> data = (Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) new Gson().fromJson(line.substring(6), Map.class).get("event_data")).get("values")).get("data");
                    reports.add(data.get("operation_type") + " " + data.get("order_id"));
                }
            }
        } finally {
            System.setOut(out);
            server.stop();
        }
        assertEquals(Set.of("card_transaction NOT_APPLY", "card_transaction ORD2", "card_save NOT_APPLY"), reports);
    }

    /**
     * Walks the tree depth-first, listing a node's own modifier elements before its children's.
     * Each element adds its name plus the "name" entry of its value map, for example "field
     * cardNumber".
     */
    private static void collect(UiNode node, List<String> names) {
        if (node.modifier != null) {
            for (Object element : node.modifier.elements) {
                ModifierChain.Element e = (ModifierChain.Element) element;
                names.add(e.name + " " + ((Map<?, ?>) e.value).get("name"));
            }
        }
        // Loops to children.items.size rather than the length of the backing content array.
        for (int i = 0; i < node.children.items.size; i++) collect((UiNode) node.children.items.content[i], names);
    }
}
