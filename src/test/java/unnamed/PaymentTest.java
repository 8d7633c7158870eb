package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import br.net.beldavel.mercado_cliente.MainActivity;

import com.mercadopago.sdk.android.checkout.presentation.CheckoutActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private ApiStandInServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = ApiStandInServer.start("build");
        RestClient.baseUrl = server.baseUrl;
        SdkClient.instance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the checkout through the cardPayment call, as the Dart side does, and pays on it; answers the call's reply. */
    private List<?> pay(String number, String code, String expiry, Cardholder holder) throws Exception {
        CompletableFuture<List<?>> reply = new CompletableFuture<>();
        Map<String, String> args = Map.of("orderId", "ord-1", "clientToken", "client-token", "publicKey", "TEST-public-key");
        main.flutterEngine.messenger.sendFromDart("mercado/pagamento", CallCodec.INSTANCE.encodeCall(new FlutterBridge((Object) "cardPayment", args)),
                r -> reply.complete(CallCodec.INSTANCE.decodeEnvelope(r)));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(CheckoutActivity.class, intent).setup();
        CheckoutSession.current.controller.pay(number, code, expiry, holder);
        return reply.get(30, TimeUnit.SECONDS);
    }

    @Test
    public void validCardPaysApprovedOrder() throws Exception {
        List<?> reply = pay("4111111111111111", "123", "12/40", new Cardholder("APRO", "12345678909"));
        assertEquals(1, reply.size());
        assertTrue(reply.get(0).toString(), reply.get(0).toString().contains("\"status\":\"approved\""));
    }

    @Test
    public void cardAndOrderFailuresAnswerErrors() throws Exception {
        List<?> luhn = pay("4111111111111112", "123", "12/40", null);
        assertEquals("card_token", luhn.get(0));
        assertTrue(luhn.get(1).toString().contains("invalid_card_number"));
        List<?> expired = pay("5555555555554444", "123", "01/20", null);
        assertEquals("card_token", expired.get(0));
        assertTrue(expired.get(1).toString().contains("invalid_expiration_date"));
        assertEquals("card_token", pay("4111111111111111", "12", "12/40", null).get(0));
        assertEquals("payment_error", pay("6011000000000004", "123", "12/40", null).get(0));
        List<?> rejected = pay("4111111111111111", "123", "12/40", new Cardholder("OTHE", "12345678909"));
        assertEquals("rejected", rejected.get(0));
        assertEquals("cc_rejected_other_reason", rejected.get(1));
    }
}
