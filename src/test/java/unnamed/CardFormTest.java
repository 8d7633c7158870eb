/*
 * Exercises the card-entry form view model under Robolectric. Each test builds a CardFormViewModel
 * against a local HTTP server started in setup, feeds it field events through FormInputHandler,
 * and reads back the resulting CardFormState. Setup clears the SDK client singleton and
 * initializes it again, so every test gets a fresh CardFormRepository from the service container;
 * teardown stops the server. The number helper waits for brand lookups running in the view model's
 * coroutine scope before it reads state, so brand and mask assertions only see finished lookups.
 * Two tests go wider: one drives the whole flow from the host activity's method channel, the other
 * launches the retry coroutine directly.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import br.net.beldavel.mercado_cliente.MainActivity;
import com.mercadopago.sdk.android.checkout.presentation.CheckoutActivity;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardFormTest {
    /**
     * Expected error messages for blank, partial and rejected fields. msg joins messages with
     * commas, so "" means the field has no errors.
     */
    private static final String EMPTY = "Preencha este dado.", INCOMPLETE = "Dado incompleto.", INVALID = "Dado inválido.";

    private ApiStandInServer server;
    private CardFormRepository repository;

    @Before
    public void start() throws Exception {
        // Requests reach this server because RestClient.baseUrl is overwritten with its URL before
        // the SDK is initialized.
        server = ApiStandInServer.start("build");
        RestClient.baseUrl = server.baseUrl;
        // Clearing the singleton makes initialize build a new client instead of keeping one left
        // over from an earlier test.
        SdkClient.instance = null;
        SdkClient.Companion.initialize(RuntimeEnvironment.getApplication(), "TEST-key");
        // Reaches through the SDK context's container owner to its service scope and asks for the
        // repository by type, passing null for both of the other arguments.
        repository = (CardFormRepository) ((ServiceScope) ((SdkClient) SdkContext.instance.from(RuntimeEnvironment.getApplication()).container.owner).holder)
                .get(TypeRefs.of(CardFormRepository.class), null, null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * A null brand list gives the model a null config. Otherwise the config is a full checkout
     * limited to the given brand names. The analytics, clock and settings collaborators are inert
     * defaults.
     */
    private CardFormViewModel model(List<String> brands) {
        return new CardFormViewModel(brands == null ? null : new CheckoutConfig(FullCheckout.INSTANCE, brands), repository,
                new MappedFlow(9, null), new AnalyticsTracker() {}, new ClockSource() {}, new CheckoutSettings());
    }

    /**
     * kind selects the field handler: in these tests 2 is card number, 3 expiration, 4 security
     * code, 5 cardholder and 6 document. Events are delivered in order, and the state after the
     * last one is returned.
     */
    private static CardFormState send(CardFormViewModel m, int kind, Object... events) {
        for (Object e : events) new FormInputHandler(1, m, CardFormViewModel.class, "onEvent", "", 0, 0, kind).invoke(e);
        return (CardFormState) m.formState.getValue();
    }

    private static CardFormState number(CardFormViewModel m, String digits) throws InterruptedException {
        // Text and length arrive as separate events, the same two a card number field emits while
        // typing.
        send(m, 2, new CardNumberTextChanged(digits), new CardNumberLengthChanged(digits.length()));
        // Brand lookups run as children of the view model scope's job. The loop polls at most 200
        // times at 25 ms, about 5 seconds, until no child is left.
        Job lookups = JobKt.getJob(ViewModelKt.getViewModelScope(m).getCoroutineContext());
        for (int i = 0; i < 200 && SequencesKt.any(lookups.getChildren()); i++) Thread.sleep(25);
        return (CardFormState) m.formState.getValue();
    }

    /**
     * Maps every issue to its message and joins them with commas, so an empty error list gives "".
     */
    private static String msg(FieldErrors e) {
        return e.stream().map(CardNumberIssue::getMessage).collect(Collectors.joining(","));
    }

    @Test
    public void typingTheCardFillsTheForm() throws Exception {
        CardFormViewModel m = model(null);
        number(m, "4509953566233704");
        // Only the focus-loss event triggers the final validation that makes the number valid and
        // shows the card details section.
        CardFormState s = send(m, 2, new CardNumberFocusChanged(false));
        assertEquals("visa", s.cardNumber.brandName);
        assertEquals("#### #### #### ####", s.cardNumber.pattern);
        assertTrue(s.cardNumber.valid && s.cardNumber.errors.isEmpty() && s.cardDetails.visible);
        // Expiration is described by flags and a length rather than by text. Four characters
        // marked completed count as a valid date.
        s = send(m, 3, new ExpirationEdited(true), new ExpirationLengthChanged(4), new ExpirationCompleted(true), new ExpirationFocusChanged(false));
        assertTrue(s.expiration.valid && s.expiration.errors.isEmpty());
        s = send(m, 4, new SecurityCodeLengthChanged(3), new SecurityCodeFocusChanged(false));
        assertTrue(s.securityCode.valid && s.securityCode.errors.isEmpty());
        s = send(m, 5, new CardHolderTextChanged("APRO"), new CardHolderFocusChanged(false));
        assertTrue(s.cardHolder.valid && s.cardHolder.errors.isEmpty());
    }

    @Test
    public void validationMessages() throws Exception {
        CardFormViewModel m = model(null);
        // Leaving an untouched number field reports the blank message.
        assertEquals(EMPTY, msg(send(m, 2, new CardNumberFocusChanged(false)).cardNumber.errors));
        // While the user is typing, a four-digit number shows no error. The same number is
        // reported incomplete only once focus leaves it.
        assertEquals("", msg(number(m, "4509").cardNumber.errors));
        assertEquals(INCOMPLETE, msg(send(m, 2, new CardNumberFocusChanged(false)).cardNumber.errors));
        number(m, "4509953566233705");
        // Validity follows the CardNumberValidated event: false marks the number invalid and true
        // makes it valid again.
        CardFormState s = send(m, 2, new CardNumberValidated(false));
        assertEquals(INVALID, msg(s.cardNumber.errors));
        assertTrue(!s.cardNumber.valid && send(m, 2, new CardNumberValidated(true)).cardNumber.valid);
        // Dropping the length to zero removes the error without any focus change.
        assertEquals("", msg(send(m, 2, new CardNumberLengthChanged(0)).cardNumber.errors));

        assertEquals(EMPTY, msg(send(m, 3, new ExpirationFocusChanged(false)).expiration.errors));
        s = send(m, 3, new ExpirationLengthChanged(2), new ExpirationCompleted(false), new ExpirationFocusChanged(false));
        assertEquals(INCOMPLETE, msg(s.expiration.errors));
        assertEquals("", msg(send(m, 3, new ExpirationLengthChanged(4), new ExpirationCompleted(true)).expiration.errors));

        assertEquals("", msg(send(m, 4, new SecurityCodeLengthChanged(2)).securityCode.errors));
        assertEquals(INCOMPLETE, msg(send(m, 4, new SecurityCodeFocusChanged(false)).securityCode.errors));
        assertEquals("", msg(send(m, 4, new SecurityCodeLengthChanged(3)).securityCode.errors));

        // "Jo" is reported incomplete and "J0hn" is reported invalid. Both are judged when focus
        // leaves the field.
        assertEquals(INCOMPLETE, msg(send(m, 5, new CardHolderTextChanged("Jo"), new CardHolderFocusChanged(false)).cardHolder.errors));
        assertEquals(INVALID, msg(send(m, 5, new CardHolderTextChanged("J0hn"), new CardHolderFocusChanged(false)).cardHolder.errors));
        // Emptying the name clears its error until focus leaves, and only then is the blank
        // message shown.
        assertEquals("", msg(send(m, 5, new CardHolderTextChanged("")).cardHolder.errors));
        assertEquals(EMPTY, msg(send(m, 5, new CardHolderFocusChanged(false)).cardHolder.errors));

        // The document field uses a singleton focus-lost event instead of a boolean flag.
        assertEquals(EMPTY, msg(send(m, 6, DocumentFocusLost.INSTANCE).document.errors));
    }

    @Test
    public void brandLookupSetsMaskAndRefusesBrands() throws Exception {
        CardFormViewModel m = model(null);
        // Five digits produce no brand match, so card details stay hidden.
        CardFormState s = number(m, "37828");
        assertTrue(s.cardNumber.brandMatches.isEmpty() && !s.cardDetails.visible);
        // At six digits the lookup returns a partial amex match with a 4-6-5 digit mask.
        s = number(m, "378282");
        assertEquals("amex", s.cardNumber.brandName);
        assertTrue(s.cardNumber.brandMatches.get(0) instanceof PartialBrandMatch && s.cardDetails.visible);
        assertEquals("#### ###### #####", s.cardNumber.pattern);
        s = number(m, "3782");
        // Going back to four digits hides the details but keeps the last mask.
        assertTrue(s.cardNumber.pattern.equals("#### ###### #####") && !s.cardDetails.visible);
        s = number(m, "999999");
        // A prefix no brand claims yields a fallback match rather than an error.
        assertTrue(s.cardNumber.brandMatches.get(0) instanceof FallbackBrandMatch && s.cardNumber.errors.isEmpty());

        // When only "master" is accepted, a visa prefix is refused and details stay hidden, while
        // a master prefix passes without errors.
        CardFormViewModel master = model(List.of("master"));
        s = number(master, "450995");
        assertEquals("Cartão não aceito.", msg(s.cardNumber.errors));
        assertFalse(s.cardDetails.visible);
        assertTrue(number(master, "555555").cardNumber.errors.isEmpty());
    }

    @Test
    public void backPressCancelsAndTracks() throws Exception {
        // Analytics events are printed to stdout, so stdout is redirected and then restored in
        // finally, even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            CompletableFuture<List<?>> reply = new CompletableFuture<>();
            Map<String, String> args = Map.of("orderId", "o", "clientToken", "t", "publicKey", "TEST-key");
            // Simulates Dart invoking cardPayment on the payment channel. The future completes
            // with the decoded envelope once the host replies.
            main.flutterEngine.messenger.sendFromDart("mercado/pagamento", CallCodec.INSTANCE.encodeCall(new FlutterBridge((Object) "cardPayment", args)),
                    r -> reply.complete(CallCodec.INSTANCE.decodeEnvelope(r)));
            // The host reacts by starting the checkout activity. Its intent is taken from the
            // shadow application and used to build that activity.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
            // The view model is fetched from the activity's model store by class name, so the test
            // drives the same instance the screen uses.
            CardFormViewModel m = (CardFormViewModel) checkout.modelStore.models.get(CardFormViewModel.class.getName());
            number(m, "4509953566233704");
            send(m, 2, new CardNumberFocusChanged(false));
            send(m, 3, new ExpirationLengthChanged(4), new ExpirationCompleted(true));
            // Capture starts only here, so the output checked below comes from the back press and
            // what follows it.
            System.setOut(new PrintStream(printed, true));
            checkout.onBackPressed();
            List<?> answer = reply.get(5, TimeUnit.SECONDS);
            // Element 0 of the reply is the outcome and element 2 maps each field to Filled or
            // Blank. Here only card number and expiry were filled.
            assertEquals(List.of("cancelled", Map.of("cardNumber", "Filled", "cardholder", "Blank", "expiry", "Filled",
                    "securityCode", "Blank", "document", "Blank")), List.of(answer.get(0), answer.get(2)));
            DetailedCancellation details = (DetailedCancellation) ((CancelledResult) m.getStateFlow().getValue()).getDetails();
            // The cancellation details list card_number with false as the only pending entry.
            assertEquals(List.of(new kotlin.Pair<>("card_number", false)), details.getPending());
            // Waits up to 10 seconds for the cancel event to be printed, then checks that the
            // back-tap event appeared too.
            for (int i = 0; i < 200 && !printed.toString().contains("user_canceled_error"); i++) Thread.sleep(50);
            assertTrue(printed.toString(), printed.toString().contains("user_tapped_back_button"));
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void unsupportedCheckoutFails() {
        CardFormViewModel m = model(null);
        List<Object> outcomes = new ArrayList<>();
        // Static callbacks record the order of outcomes. Dismissal must come before the failure
        // result.
        CheckoutCallbacks.onDismiss = () -> { outcomes.add("dismissed"); return Unit.INSTANCE; };
        CheckoutCallbacks.onResult = r -> { outcomes.add(r); return Unit.INSTANCE; };
        // The model has a null config, so the checkout type is null. The assertions run right
        // after launch without waiting, because the callbacks fire before launch returns.
        BuildersKt.launch(ViewModelKt.getViewModelScope(m), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryContinuation(m, 0));
        assertEquals("dismissed", outcomes.get(0));
        CheckoutError error = ((CheckoutFailure) outcomes.get(1)).getError();
        assertEquals("unsupported_checkout_type Unsupported checkout type: null", error.getCode() + " " + error.getMessage());
        // Both static callbacks are cleared after the result is delivered.
        assertTrue(CheckoutCallbacks.onResult == null && CheckoutCallbacks.onDismiss == null);
    }
}
