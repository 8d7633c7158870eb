/*
 * Runs the card payment path end to end under Robolectric against ApiStandInServer. Before each
 * test the server is started and RestClient is pointed at it, and a MainActivity is set up. open
 * sends the cardPayment call as the Dart side would and captures the CardFormViewModel of the
 * CheckoutActivity it starts. pay and refused then drive CheckoutSession.current.controller
 * directly with card fields. pay waits for the call's reply, while refused waits on the
 * controller's Job and reads the form's message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import kotlinx.coroutines.Job;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private ApiStandInServer server;
    private MainActivity main;
    private CardFormViewModel form;

    @Before
    public void start() throws Exception {
        server = ApiStandInServer.start("build");
        // Each test starts its own server, so the base URL is set again here.
        RestClient.baseUrl = server.baseUrl;
        // Clears the static client so none from an earlier test carries over.
        SdkClient.instance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the checkout through the cardPayment call, as the Dart side does; reply gets the call's answer. */
    private CompletableFuture<List<?>> open() {
        CompletableFuture<List<?>> reply = new CompletableFuture<>();
        Map<String, String> args = Map.of("orderId", "ord-1", "clientToken", "client-token", "publicKey", "TEST-public-key");
        main.flutterEngine.messenger.sendFromDart("mercado/pagamento", CallCodec.INSTANCE.encodeCall(new FlutterBridge((Object) "cardPayment", args)),
                r -> reply.complete(CallCodec.INSTANCE.decodeEnvelope(r)));
        // The checkout activity must already have been started when sendFromDart returns, since
        // the next started activity is read at once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), intent.getComponent().getClassName());
        // The view model is found in the activity's modelStore under its class name.
        form = (CardFormViewModel) Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get().modelStore.models.get(CardFormViewModel.class.getName());
        return reply;
    }

    private List<?> pay(String number, String code, String expiry, Cardholder holder) throws Exception {
        CompletableFuture<List<?>> reply = open();
        CheckoutSession.current.controller.pay(number, code, expiry, holder, form.formState);
        // Up to 30 seconds is allowed for the server round trip. A success reply has one element,
        // and an error reply begins with a code and a message.
        return reply.get(30, TimeUnit.SECONDS);
    }

    /** The form's message after a payment the tokenizer refuses. */
    private String refused(String number, String code, String expiry) throws Exception {
        // pay returns the Job of the payment. Polling every 10 ms waits for it to complete before
        // the form state is read.
        Job job = CheckoutSession.current.controller.pay(number, code, expiry, null, form.formState);
        while (!job.isCompleted()) Thread.sleep(10);
        return ((CardFormState) form.formState.getValue()).message;
    }

    @Test
    public void validCardPaysApprovedOrder() throws Exception {
        List<?> reply = pay("4111111111111111", "123", "12/40", new Cardholder("APRO", "12345678909"));
        assertEquals(1, reply.size());
        // The reply text is used as the assertion message, so a failure shows what came back.
        assertTrue(reply.get(0).toString(), reply.get(0).toString().contains("\"status\":\"approved\""));
    }

    @Test
    public void tokenizerChecksStopThePaymentOnTheForm() throws Exception {
        CompletableFuture<List<?>> reply = open();
        assertEquals("card number cannot be empty", refused("", "123", "12/40"));
        // Checked before the token request, which would refuse this number.
        assertEquals("security code length cannot be smaller than tree", refused("4111111111111112", "12", "12/40"));
        // The expiry checks run in order: empty, shorter than two characters, then "12", which is
        // rejected as invalid.
        assertEquals("expiration date cannot be empty", refused("4111111111111111", "123", ""));
        assertEquals("expiration date length cannot be smaller than two", refused("4111111111111111", "123", "1"));
        assertEquals("expiration date is invalid", refused("4111111111111111", "123", "12"));
        // A four-digit code and a one-digit month pass the checks and reach the token request.
        assertTrue(refused("4111111111111112", "1234", "12/40").contains("invalid_card_number"));
        assertTrue(refused("4111111111111112", "123", "1/40").contains("invalid_card_number"));
        assertTrue(refused("4111111111111112", "123", "12/40").contains("invalid_card_number"));
        // This number passes the local checks, and the past expiry 01/20 is refused by the token
        // request.
        assertTrue(refused("5555555555554444", "123", "01/20").contains("invalid_expiration_date"));
        // None of the refused payments answers the pending cardPayment call.
        assertFalse(reply.isDone());
        CardFormController controller = CheckoutSession.current.controller;
        // The controller is kept before the session is cleared. With no current session, the next
        // pay answers the call with payment_error and "Checkout error 2".
        CheckoutSession.current = null;
        controller.pay("4111111111111111", "123", "12/40", null, form.formState);
        assertEquals(List.of("payment_error", "Checkout error 2"), reply.get(30, TimeUnit.SECONDS).subList(0, 2));
    }

    @Test
    public void orderFailuresAnswerErrors() throws Exception {
        // This card number makes the call fail with payment_error.
        assertEquals("payment_error", pay("6011000000000004", "123", "12/40", null).get(0));
        // Holder name OTHE leads to a rejected order, with the reason as the second element.
        List<?> rejected = pay("4111111111111111", "123", "12/40", new Cardholder("OTHE", "12345678909"));
        assertEquals("rejected", rejected.get(0));
        assertEquals("cc_rejected_other_reason", rejected.get(1));
    }
}
