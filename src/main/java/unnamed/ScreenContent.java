/*
 * Renders the card form as plain nodes and routes their events. render remembers one Screen per
 * composition slot. The Screen takes the CardFormViewModel from the activity's model store and
 * registers itself for back presses. Each recomposition reads the view model's form state and
 * emits one node per visible field plus the pay action. Typed text is kept in the Screen's own
 * map, which pay later reads to build the payment.
 */
package unnamed;

import com.mercadopago.sdk.android.checkout.presentation.CheckoutActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The checkout screen's composable content: the card form. Each visible field is one node whose modifier holds a
 * ModifierChain.Element "field" with a map: name (cardNumber, expiry, securityCode, cardholder, document), value,
 * error (its first message or null), onValueChange (Function1 of the new text) and onFocusChanged (Function1 of a
 * Boolean). The pay action is a node with an Element "action": name "pay", error (the form's message or null) and
 * onClick (a NullaryFunction). Field events reach the view model through FormInputHandler; back reaches it through
 * the activity's back dispatcher.
 */
public final class ScreenContent {
    public static void render(int changed, UiComposer composer) {
        composer.startReplaceGroup(1507432195);
        // Skipping happens only when bit 1 of changed is clear and the composer reports it can
        // skip; otherwise the form is emitted anew.
        if ((changed & 1) == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object screen = composer.rememberedValue();
            // The Screen is built only on the first composition of this slot; building it every
            // time would register another back callback on each recomposition.
            if (screen == ComposerConstants.empty) {
                screen = new Screen((CheckoutActivity) composer.context);
                composer.updateRememberedValue(screen);
            }
            ((Screen) screen).compose(composer);
        }
        composer.end(false);
    }

    /** What the screen remembers: its view model, the texts its fields hold, and its back handling. */
    static final class Screen extends BackCallback {
        final CardFormViewModel model;
        // The secure fields keep their texts; the view model gets their events.
        final HashMap<String, String> texts = new HashMap<>();

        Screen(CheckoutActivity activity) {
            super(true);
            CheckoutConfiguration configuration = CheckoutSession.current.controller.getConfiguration();
            // Keyed by class name, so every Screen in the same activity model store shares one
            // view model. A null configuration leaves checkoutConfig null, which pay treats as
            // unsupported. A CardSave purpose selects TokenOnlyCheckout, and any other purpose
            // selects FullCheckout.
            model = (CardFormViewModel) activity.modelStore.models.computeIfAbsent(CardFormViewModel.class.getName(), key -> new CardFormViewModel(
                    configuration == null ? null : new CheckoutConfig(configuration.purpose instanceof CardSave ? TokenOnlyCheckout.INSTANCE : FullCheckout.INSTANCE, null),
                    (CardFormRepository) CheckoutSession.current.controller.getScope().get(TypeRefs.of(CardFormRepository.class), null, null), new MappedFlow(9, null), new AnalyticsTracker() {}, new ClockSource() {},
                    (CheckoutSettings) activity.viewState.getValue()));
            activity.backDispatcher.addCallback(activity, this);
        }

        String text(String field) {
            // A field never typed into reads as "", so pay can receive an empty card number,
            // security code or expiry.
            return texts.getOrDefault(field, "");
        }

        void compose(UiComposer composer) {
            CardFormState s = (CardFormState) model.formState.getValue();
            // The card number shows the stored digits formatted by the state's pattern. Expiry and
            // security code show the stored texts, while cardholder and document show the view
            // model's texts.
            field(composer, "cardNumber", new FlutterBridge(s.cardNumber.pattern).filter(new StyledText(text("cardNumber"), null, 6)).text.text, s.cardNumber.errors);
            // Hidden fields emit no node, but any text already typed into them stays in texts.
            if (s.expiration.visible) field(composer, "expiry", text("expiry"), s.expiration.errors);
            if (!s.securityCode.hidden) field(composer, "securityCode", text("securityCode"), s.securityCode.errors);
            if (s.cardHolder.visible) field(composer, "cardholder", s.cardHolder.text, s.cardHolder.errors);
            if (s.document.visible) field(composer, "document", s.document.text, s.document.errors);
            LinkedHashMap<String, Object> pay = new LinkedHashMap<>();
            pay.put("name", "pay");
            // An empty form message means the action carries no error.
            pay.put("error", s.message.isEmpty() ? null : s.message);
            pay.put("onClick", (NullaryFunction) this::pay);
            // The action uses key 2 and each field uses its name's hashCode, so groups keep their
            // identity as fields appear or disappear.
            node(composer, 2, new ModifierChain.Element("action", pay));
        }

        void field(UiComposer composer, String name, String value, FieldErrors errors) {
            LinkedHashMap<String, Object> field = new LinkedHashMap<>();
            field.put("name", name);
            field.put("value", value);
            field.put("error", errors.isEmpty() ? null : errors.get(0).getMessage());
            // The callbacks capture the field name, so type and focus route each event by it.
            field.put("onValueChange", (Function1<String, Unit>) text -> type(name, text));
            field.put("onFocusChanged", (Function1<Boolean, Unit>) focused -> focus(name, focused));
            node(composer, name.hashCode(), new ModifierChain.Element("field", field));
        }

        static void node(UiComposer composer, int key, Object element) {
            // Starts must close in reverse order: end(true) closes the node, then end(false)
            // closes the replace group.
            composer.startReplaceGroup(key);
            composer.startNode();
            // On first insertion the node is created through the factory; later passes reuse the
            // existing node and only set its modifier again.
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeSetters.setModifier, EmptyModifier.instance.then(element));
            composer.end(true);
            composer.end(false);
        }

        Unit type(String field, String text) {
            // For example, "4111 1111" strips to "41111111", which is stored for the card number
            // and sent with length 8. Cardholder and document keep the raw text.
            String digits = text.replaceAll("\\D", "");
            String before = texts.put(field, field.equals("cardholder") || field.equals("document") ? text : digits);
            switch (field) {
                case "cardNumber":
                    send(2, new CardNumberTextChanged(digits));
                    send(2, new CardNumberLengthChanged(digits.length()));
                    break;
                case "expiry":
                    // before is the previously stored text, so ExpirationEdited fires on the first
                    // edit and again after the field was emptied. For example, "12/2" gives length
                    // 3 and is not completed, while "12/25" gives "1225" and is completed.
                    if (before == null || before.isEmpty()) send(3, new ExpirationEdited(true));
                    send(3, new ExpirationLengthChanged(digits.length()));
                    send(3, new ExpirationCompleted(digits.length() == 4));
                    break;
                case "securityCode":
                    send(4, new SecurityCodeLengthChanged(digits.length()));
                    break;
                case "cardholder":
                    send(5, new CardHolderTextChanged(text));
                    break;
                // Any name not matched above, "document" included, is handled as the document
                // field.
                default:
                    send(6, new DocumentTextChanged(text));
            }
            return Unit.INSTANCE;
        }

        Unit focus(String field, boolean focused) {
            switch (field) {
                case "cardNumber": send(2, new CardNumberFocusChanged(focused)); break;
                case "expiry": send(3, new ExpirationFocusChanged(focused)); break;
                case "securityCode": send(4, new SecurityCodeFocusChanged(focused)); break;
                case "cardholder": send(5, new CardHolderFocusChanged(focused)); break;
                // The document field reports only losing focus; gaining focus sends nothing.
                default: if (!focused) send(6, DocumentFocusLost.INSTANCE);
            }
            return Unit.INSTANCE;
        }

        void send(int kind, Object event) {
            // A new FormInputHandler bound to the model's onEvent is built for each event,
            // carrying the kind that type or focus chose.
            new FormInputHandler(1, model, CardFormViewModel.class, "onEvent", "onEvent(Ljava/lang/Object;)V", 0, 0, kind).invoke(event);
        }

        Object pay() {
            // Only a full checkout pays here; any other fails as an unsupported checkout.
            if (model.checkoutConfig == null || !(model.checkoutConfig.type instanceof FullCheckout)) {
                // The failure is launched on the view model scope, so pay returns before it is
                // reported.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryContinuation(model, 0));
                return Unit.INSTANCE;
            }
            CardFormState s = (CardFormState) model.formState.getValue();
            String expiry = text("expiry");
            CheckoutSession.current.controller.pay(text("cardNumber"), text("securityCode"),
                    expiry.length() > 2 ? expiry.substring(0, 2) + "/" + expiry.substring(2) : expiry,
                    new Cardholder(s.cardHolder.text, CardFormUtils.documentText(s.document)), model.formState);
            return Unit.INSTANCE;
        }

        /** The back button leaves the form: the view model's cancellation is the checkout's outcome. */
        @Override
        public void onBackPressed() {
            // The cancellation runs first, so the state passed to finish already reflects it.
            model.onBackPressed(1);
            CheckoutCallbacks.finish(model.getStateFlow().getValue());
        }
    }
}
