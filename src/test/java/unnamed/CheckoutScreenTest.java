package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.mercadopago.sdk.android.checkout.presentation.CheckoutActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
        if (SdkClient.instance == null) SdkClient.Companion.initialize(app, "TEST-public-key");
        CheckoutConfiguration configuration = new CheckoutConfiguration(new PaymentFlowConfig(new OrderData("ORD1", "client-token")), NoItemsList.instance);
        Intent intent = new Intent(app, CheckoutActivity.class).putExtra("extra_configuration", configuration);
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class, intent).setup();

        ComposeView view = (ComposeView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        List<String> names = new ArrayList<>();
        collect(view.root, names);
        assertEquals(List.of("field cardNumber", "field expiry", "field securityCode", "field cardholder", "field document", "action pay"), names);
        assertNotNull(CheckoutSession.current);

        controller.pause().stop().destroy();
        assertNull(CheckoutSession.current);
    }

    private static void collect(UiNode node, List<String> names) {
        if (node.modifier != null) {
            for (Object element : node.modifier.elements) {
                ModifierChain.Element e = (ModifierChain.Element) element;
                names.add(e.name + " " + ((Map<?, ?>) e.value).get("name"));
            }
        }
        for (int i = 0; i < node.children.items.size; i++) collect((UiNode) node.children.items.content[i], names);
    }
}
