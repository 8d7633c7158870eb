/*
 * Dispatches one value to a handler picked by kind. The handlers cover Compose input routing,
 * Android View focus moves, card form field events, a listener check, a failure callback, and
 * hardware keys in a text field. The card form branches read the CardFormState held in formState
 * and write a copy with the changed field through updateState. For some events they then re-read
 * that state and pass it through effectsFlow to rerun a field check before writing again, so each
 * step sees the previous write. The key branch either commits a typed character or maps modifiers
 * and key to a numeric shortcut code that a KeyCommandRunner applies to a prepared selection.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Each instance serves one role chosen by kind, fixed at construction. The type this.receiver must have,
 * and the type of the value passed to h, both depend on kind, so a wrong pairing fails with
 * ClassCastException.
 */
public final class FormInputHandler extends FunctionReferenceImpl
        implements Function1 {
    /**
     * Selects the branch of invoke. Values 0 through 8 each have their own case, and every other
     * value, negative ones included, falls to the default key-press handling. Because the field is
     * final and set only in the constructor, an instance never changes role.
     */
    public final int kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, whose second parameter is the
     * bound receiver that each branch of invoke later casts to its own type. Only kind is kept by
     * this class itself.
     */
    public FormInputHandler(int paramCount, Object owner, Class ownerClass, String name, String desc,
                            int flags, int modifiers, int kind) {
        super(paramCount, owner, ownerClass, name, desc, flags);
        this.kind = kind;
    }

    /**
     * The result depends on the branch. The event branches return Unit. The focus and key branches
     * return a Boolean. A focus direction that cannot be converted gives null. currentState and
     * cardNumber are declared up front so that several card form cases can share the same locals.
     */
    @Override
    public final Object invoke(Object value) {
        CardFormState currentState;
        CardNumberState cardNumber;
        switch (this.kind) {
            case 0: {
                ComposeInputEvent event = (ComposeInputEvent) value;
                AndroidComposeView self = (AndroidComposeView) this.receiver;
                // The handler is read from the receiver on every call rather than cached, so the
                // event goes to whatever intentHandler the view holds at that moment.
                InputIntentHandler intentHandler = self.intentHandler;
                // The event reaches intentHandler.handle only when intentHandler.intercept returns false for
                // it.
                if (!intentHandler.intercept(event)) {
                    intentHandler.handle(event);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The wrapper is unwrapped to its int value, and that raw value is what the check
                // against 7 and 8 and the conversion below receive.
                int direction = ((FocusDirection) value).value;
                AndroidComposeView host = (AndroidComposeView) this.receiver;
                // Calling getClass() here only forces a NullPointerException when the receiver is
                // null, and the result is discarded. The same idiom recurs on the events, the
                // updater and the states further down.
                host.getClass();
                boolean result = false;
                // Directions 7 and 8 skip the conversion and the search entirely, so they leave
                // result false and never touch View focus.
                if (direction != 7 && direction != 8) {
                    Number numericDirection = FocusDirections.toViewDirection(direction);
                    // When FocusDirections.toViewDirection gives no value, this branch returns null instead of a Boolean,
                    // after reporting the message.
                    if (numericDirection == null) {
                        ComposeErrors.report("Invalid focus direction");
                        return null;
                    }
                    int numericDirection2 = numericDirection.intValue();
                    Rect focusedRect = null;
                    // A focused Compose node supplies a rectangle to search from. Without one,
                    // focusedRect stays null and the search starts instead from host.findFocus(),
                    // the View that holds Android focus inside host.
                    FocusTargetNode focusedNode = host.findFocusedNode();
                    if (focusedNode != null) {
                        focusedRect = FocusRects.rectOf(focusedNode);
                    }
                    FocusFinder finder = FocusFinder.getInstance();
                    View nextFocus;
                    if (focusedRect == null) {
                        nextFocus = finder.findNextFocus(host, host.findFocus(), numericDirection2);
                    } else {
                        nextFocus = finder.findNextFocusFromRect(host, focusedRect, numericDirection2);
                    }
                    // True only when a candidate was found and FocusDirections.requestFocus accepted it.
                    if (nextFocus != null) {
                        // focusedRect is passed on even when it is null, so requestFocus receives
                        // the same origin the search used.
                        result = FocusDirections.requestFocus(nextFocus, numericDirection2, focusedRect);
                    }
                }
                // Directions 7 and 8, a search with no candidate, and a refused focus request all
                // end here as false.
                return Boolean.valueOf(result);
            }
            case 2: {
                CardNumberEvent wrappedEvent = (CardNumberEvent) value;
                // The event is checked for null before the receiver is read. Only the first
                // matching instanceof branch below runs, and an event of any other subtype changes
                // nothing and still returns Unit.
                wrappedEvent.getClass();
                CardFormViewModel self = (CardFormViewModel) this.receiver;
                // updater turns a whole CardFormState into a new one for a single field. Its
                // result is stored only through the explicit flow.updateState calls that follow
                // each use.
                MappedFlow updater = self.effectsFlow;
                ObservableValue flow = self.formState;
                // Every step below re-reads flow.getValue() after each flow.updateState call, so each later
                // copy starts from whatever the previous write stored, not from a stale local.
                if (wrappedEvent instanceof CardNumberFocusChanged) {
                    // previous is read before the focus write, so track receives the edited flag
                    // as it stood before this focus change.
                    boolean previous = ((CardFormState) flow.getValue()).cardNumber.edited;
                    currentState = (CardFormState) flow.getValue();
                    cardNumber = ((CardFormState) flow.getValue()).cardNumber;
                    // The new state differs from the stored one in the card number's focus flag,
                    // taken from the event. The outer and inner copy helpers carry the remaining
                    // fields over from currentState.
                    CardFormState updatedState = CardFormState.copy(currentState, null, null, null, CardNumberState.copy(cardNumber, null, null, null,
                            ((CardNumberFocusChanged) wrappedEvent).focused, false, 0, 0, null, null, null, null, null, 131055),
                            null, null, null, null, null, null, null, false, false, false, 65519);
                    flow.updateState(null, updatedState);

                    // Gaining focus only stores the flag. Losing focus also tracks the field under
                    // "card_number" and then runs applyCardNumber with true on the state that
                    // already holds the new focus flag.
                    if (!((CardNumberFocusChanged) wrappedEvent).focused) {
                        self.effectHandler.track("card_number", previous);
                        currentState = (CardFormState) flow.getValue();
                        updatedState = updater.applyCardNumber(currentState, true);
                        flow.updateState(null, updatedState);
                    }
                } else if (wrappedEvent instanceof CardNumberLengthChanged) {
                    currentState = (CardFormState) flow.getValue();
                    cardNumber = ((CardFormState) flow.getValue()).cardNumber;
                    CardFormState updatedState = CardFormState.copy(currentState, null, null, null, CardNumberState.copy(cardNumber, null, null, null,
                            false, false, ((CardNumberLengthChanged) wrappedEvent).length, 0, null, null, null, null, null, 130047),
                            null, null, null, null, null, null, null, false,
                            false, false, 65519);
                    // The new length is written before any check, so the following re-read hands
                    // the stored length to applyCardNumber or applyCardNumberErrors.
                    flow.updateState(null, updatedState);

                    // An empty field gets the NoItemsList.instance error set instead of the normal length check.
                    if (((CardNumberLengthChanged) wrappedEvent).length == 0) {
                        currentState = (CardFormState) flow.getValue();
                        updatedState = updater.applyCardNumberErrors(currentState, NoItemsList.instance, false, true);
                    } else {
                        currentState = (CardFormState) flow.getValue();
                        // For a non-empty field, for example a length of 7, applyCardNumber runs
                        // with false. The focus-loss path passes true instead.
                        updatedState = updater.applyCardNumber(currentState, false);
                    }
                    flow.updateState(null, updatedState);
                } else if (wrappedEvent instanceof CardNumberValueChanged) {
                    currentState = (CardFormState) flow.getValue();
                    cardNumber = ((CardFormState) flow.getValue()).cardNumber;
                    CardFormState updatedState = CardFormState.copy(currentState, null, null, null, CardNumberState.copy(cardNumber, null, null, null,
                            false, false, 0, 0, null, ((CardNumberValueChanged) wrappedEvent).value, null, null,
                            null, 122879), null, null, null, null, null, null, null, false,
                            false, false, 65519);
                    // A value change only stores the event's value. No check runs on this path.
                    flow.updateState(null, updatedState);
                } else if (wrappedEvent instanceof CardNumberValidated) {
                    currentState = (CardFormState) flow.getValue();
                    boolean valid = ((CardNumberValidated) wrappedEvent).valid;
                    updater.getClass();
                    currentState.getClass();
                    // The card number is read once from currentState, so the length, the maximum
                    // and the errors below all come from the same snapshot.
                    cardNumber = currentState.cardNumber;
                    cardNumber.getClass();

                    int maxLength = cardNumber.maxLength;
                    // For example, 16 characters with maxLength 16 give isComplete true, while 15
                    // of 16 give false. The flag is passed through unchanged as the last argument
                    // of applyCardNumberErrors.
                    boolean isComplete = cardNumber.length == maxLength;
                    // base is built from the current errors and passed through removeAll with
                    // ErrorFilters.CARD_NUMBER_ISSUES before INVALID is added. So this step adds
                    // at most one INVALID, and only when valid is false.
                    List base = CollectionsKt.toMutableList(cardNumber.errors);
                    CollectionsKt.removeAll(base, ErrorFilters.CARD_NUMBER_ISSUES);

                    Object issueToAdd = !valid ? CardNumberIssue.INVALID : null;
                    if (issueToAdd != null) {
                        base.add(issueToAdd);
                    }

                    // empty is true only when nothing is left in base. For example, valid true
                    // combined with every existing error matching the filter gives an empty list,
                    // and so empty true.
                    boolean empty = base.isEmpty();
                    CardFormState updatedState = updater.applyCardNumberErrors(currentState, base, empty, isComplete);
                    flow.updateState(null, updatedState);
                } else if (wrappedEvent instanceof CardNumberTextChanged) {
                    // The text is stored before the length check. That check then either rebuilds
                    // the display pattern from maxLength or launches CardFormTask.
                    String text = ((CardNumberTextChanged) wrappedEvent).text;
                    currentState = (CardFormState) flow.getValue();
                    cardNumber = ((CardFormState) flow.getValue()).cardNumber;
                    CardFormState updatedState = CardFormState.copy(currentState, null, null, null, CardNumberState.copy(cardNumber, null, null, null,
                            false, false, 0, 0, null, null, text, null,
                            null, 114687), null, null, null, null, null, null, null, false,
                            false, false, 65519);
                    flow.updateState(null, updatedState);

                    // A null text counts as length 0. Fewer than 6 characters, for example 5, take
                    // the pattern reset path, and 6 or more launch the task.
                    int length = (text != null) ? text.length() : 0;
                    if (length < 6) {
                        // Both values are re-read after the text write, so the reset copy below
                        // starts from the state that already holds the new text.
                        cardNumber = ((CardFormState) flow.getValue()).cardNumber;
                        currentState = (CardFormState) flow.getValue();

                        String cardPattern;
                        // Each listed maxLength yields a pattern with that many # slots. For
                        // example, 13 gives 4+6+3 = 13. Lengths 16 and 18, and any value not
                        // listed, share the 16-slot pattern.
                        switch (cardNumber.maxLength) {
                            case 8:
                                cardPattern = "#### ####";
                                break;
                            case 9:
                                cardPattern = "#### #####";
                                break;
                            case 10:
                                cardPattern = "#### ######";
                                break;
                            case 11:
                                cardPattern = "#### #### ###";
                                break;
                            case 12:
                                cardPattern = "#### #### ####";
                                break;
                            case 13:
                                cardPattern = "#### ###### ###";
                                break;
                            case 14:
                                cardPattern = "#### ###### ####";
                                break;
                            case 15:
                                cardPattern = "#### ###### #####";
                                break;
                            case 16:
                            case 18:
                            default:
                                cardPattern = "#### #### #### ####";
                                break;
                            case 17:
                                cardPattern = "#### #### #### #####";
                                break;
                            case 19:
                                cardPattern = "#### #### #### #### ###";
                                break;
                        }

                        cardNumber = CardNumberState.copy(cardNumber, null, null, null, false, false, 0, 0,
                                cardPattern, null, null, null, null, 126463);
                        // cardDetails is rebuilt with its first constructor argument set to false
                        // and every other field copied from the stored details.
                        CardDetailsState previousCardNumber = ((CardFormState) flow.getValue()).cardDetails;
                        CardDetailsState newCardNumber = new CardDetailsState(false, previousCardNumber.items, previousCardNumber.title,
                                previousCardNumber.subtitle, previousCardNumber.description, previousCardNumber.extra);

                        // The card number and the card details are replaced in one write, so no
                        // stored state ever holds only one of the two changes.
                        CardFormState finalState = CardFormState.copy(currentState, null, null, null, cardNumber,
                                null, null, newCardNumber, null, null, null, null,
                                false, false, false, 65391);
                        flow.updateState(null, finalState);
                    } else {
                        CheckoutConfig config = self.checkoutConfig;
                        // With no checkout config, null is passed to splitBrands. Its first and
                        // second parts feed the task as scheme and supported lists.
                        Pair brands = CardFormUtils.splitBrands(config != null ? config.cardBrands : null);
                        // The pair is unpacked by position. The first part is handed to the task
                        // as scheme and the second as supported.
                        List scheme = (List) brands.getFirst();
                        List supported = (List) brands.getSecond();
                        // The task is started in the view model's scope with the default start
                        // mode. invoke does not wait for it and returns Unit straight after the
                        // launch.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(self), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardFormTask(self, text, scheme, supported, null, 2));
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ExpirationEvent event = (ExpirationEvent) value;
                event.getClass();

                CardFormViewModel self = (CardFormViewModel) this.receiver;
                MappedFlow updater = self.effectsFlow;
                ObservableValue flow = self.formState;

                if (event instanceof ExpirationCompleted) {
                    // The event's completed flag is stored in the expiration copy. When that flag
                    // is true, applyExpiration then runs with true on the re-read state.
                    currentState = (CardFormState) flow.getValue();
                    ExpirationState expiry = ((CardFormState) flow.getValue()).expiration;
                    boolean focused = ((ExpirationCompleted) event).completed;
                    CardFormState updatedState = CardFormState.copy(currentState, null, ExpirationState.copy(expiry, null, null, null, false,
                            focused, false, 0, null, 2015), null, null, null, null, null,
                            null, null, null, null, false, false, false, 65531);
                    flow.updateState(null, updatedState);

                    if (((ExpirationCompleted) event).completed) {
                        currentState = (CardFormState) flow.getValue();
                        CardFormState resetState = updater.applyExpiration(currentState, true);
                        flow.updateState(null, resetState);
                    }
                } else if (event instanceof ExpirationFocusChanged) {
                    currentState = (CardFormState) flow.getValue();
                    ExpirationState expiry = ((CardFormState) flow.getValue()).expiration;
                    boolean touched = ((ExpirationFocusChanged) event).focused;
                    // The focus flag is stored first. Only a loss of focus then runs
                    // applyExpiration with true, and gaining focus changes nothing else.
                    CardFormState updatedState = CardFormState.copy(currentState, null, ExpirationState.copy(expiry, null, null, null, touched, false, false, 0,
                            null, 2031), null, null, null, null, null,
                            null, null, null, null, false, false, false, 65531);
                    flow.updateState(null, updatedState);

                    if (!((ExpirationFocusChanged) event).focused) {
                        currentState = (CardFormState) flow.getValue();
                        CardFormState resetState = updater.applyExpiration(currentState, true);
                        flow.updateState(null, resetState);
                    }
                } else if (event instanceof ExpirationLengthChanged) {
                    // previous is taken before the write, so the comparison below uses the old
                    // length. For example, going from 5 to 4 reruns applyExpiration with false.
                    // Going from 4 to 5, or keeping the same length, only stores it.
                    int previous = ((CardFormState) flow.getValue()).expiration.length;

                    currentState = (CardFormState) flow.getValue();
                    ExpirationState expiry = ((CardFormState) flow.getValue()).expiration;
                    int length = ((ExpirationLengthChanged) event).length;
                    CardFormState newState = CardFormState.copy(currentState, null, ExpirationState.copy(expiry, null, null, null, false, false, false,
                            length, null, 1535), null, null, null, null, null,
                            null, null, null, null, false, false, false, 65531);
                    flow.updateState(null, newState);

                    if (length < previous) {
                        currentState = (CardFormState) flow.getValue();
                        newState = updater.applyExpiration(currentState, false);
                        flow.updateState(null, newState);
                    }
                } else if (event instanceof ExpirationEdited) {
                    // track is called with the event's edited flag before any state write. The
                    // same flag is then stored in the expiration copy, and no check runs
                    // afterwards.
                    boolean value2 = ((ExpirationEdited) event).edited;
                    EffectHandler effectHandler = self.effectHandler;
                    effectHandler.track("expiration_date", value2);

                    currentState = (CardFormState) flow.getValue();
                    ExpirationState expiry = ((CardFormState) flow.getValue()).expiration;
                    CardFormState newState = CardFormState.copy(currentState, null, ExpirationState.copy(expiry, null, null, null, false, false,
                            value2, 0, null, 1919), null, null, null, null,
                            null, null, null, null, null, false, false, false, 65531);
                    flow.updateState(null, newState);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                SecurityCodeEvent event = (SecurityCodeEvent) value;
                event.getClass();

                CardFormViewModel self = (CardFormViewModel) this.receiver;
                MappedFlow updater = self.effectsFlow;
                ObservableValue flow = self.formState;

                if (event instanceof SecurityCodeFocusChanged) {
                    currentState = (CardFormState) flow.getValue();
                    SecurityCodeState cvv = ((CardFormState) flow.getValue()).securityCode;
                    boolean focused = ((SecurityCodeFocusChanged) event).focused;
                    // Only the focus flag changes here. The check follows on focus loss only.
                    CardFormState updatedState = CardFormState.copy(currentState, null, null, SecurityCodeState.copy(cvv, null, null, null,
                            null, focused, false, false, 0, 0, null, null, 16367),
                            null, null, null, null, null, null, null, null, false, false, false, 65527);
                    flow.updateState(null, updatedState);

                    if (!((SecurityCodeFocusChanged) event).focused) {
                        currentState = (CardFormState) flow.getValue();
                        // applyCvv runs with true after focus leaves the security code, on the
                        // state that already holds focused false.
                        updatedState = updater.applyCvv(currentState, true);
                        flow.updateState(null, updatedState);
                    }
                } else if (event instanceof SecurityCodeLengthChanged) {
                    // previous holds the old length. Both checks below can fire for one event:
                    // with previous 4, maxLength 3 and a new length of 3, applyCvv runs first with
                    // true and then with false, each time on the freshly stored state.
                    int previous = ((CardFormState) flow.getValue()).securityCode.length;

                    currentState = (CardFormState) flow.getValue();
                    SecurityCodeState cvv = ((CardFormState) flow.getValue()).securityCode;
                    int charCount = ((SecurityCodeLengthChanged) event).length;
                    CardFormState newState = CardFormState.copy(currentState, null, null, SecurityCodeState.copy(cvv, null, null, null,
                            null, false, false, false, charCount, 0, null, null, 15871),
                            null, null, null, null, null, null, null, null, false, false, false, 65527);
                    flow.updateState(null, newState);

                    // maxLength is read from the state after the write, so the new length is
                    // compared with the maximum currently stored.
                    if (charCount == ((CardFormState) flow.getValue()).securityCode.maxLength) {
                        currentState = (CardFormState) flow.getValue();
                        newState = updater.applyCvv(currentState, true);
                        flow.updateState(null, newState);
                    }
                    if (charCount < previous) {
                        currentState = (CardFormState) flow.getValue();
                        newState = updater.applyCvv(currentState, false);
                        flow.updateState(null, newState);
                    }
                } else if (event instanceof SecurityCodeToggled) {
                    // A toggle only stores the event's enabled flag, and no check runs.
                    boolean invalidChar = ((SecurityCodeToggled) event).enabled;
                    currentState = (CardFormState) flow.getValue();
                    SecurityCodeState cvv = ((CardFormState) flow.getValue()).securityCode;
                    CardFormState newState = CardFormState.copy(currentState, null, null, SecurityCodeState.copy(cvv, null, null, null,
                            null, false, invalidChar, false, 0, 0, null, null, 16351),
                            null, null, null, null, null, null, null, null, false, false, false, 65527);
                    flow.updateState(null, newState);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CardHolderEvent event = (CardHolderEvent) value;
                event.getClass();

                CardFormViewModel self = (CardFormViewModel) this.receiver;
                MappedFlow updater = self.effectsFlow;
                ObservableValue flow = self.formState;

                if (event instanceof CardHolderTextChanged) {
                    // previous is the text from before the write. For example, going from "ANNA"
                    // to "ANN" reruns applyCardHolder with false, while a longer or equal text is
                    // only stored. newText.length() needs the event to carry a non-null text.
                    String previous = ((CardFormState) flow.getValue()).cardHolder.text;

                    currentState = (CardFormState) flow.getValue();
                    CardHolderState holder = ((CardFormState) flow.getValue()).cardHolder;
                    String newText = ((CardHolderTextChanged) event).text;
                    CardFormState newState = CardFormState.copy(currentState, null, null, null, null, CardHolderState.copy(holder, null, null,
                            null, null, false, false, newText, null, 3071),
                            null, null, null, null, null, null, false, false, false, 65503);
                    flow.updateState(null, newState);

                    if (newText.length() < previous.length()) {
                        currentState = (CardFormState) flow.getValue();
                        newState = updater.applyCardHolder(currentState, false);
                        flow.updateState(null, newState);
                    }
                } else if (event instanceof CardHolderFocusChanged) {
                    currentState = (CardFormState) flow.getValue();
                    CardHolderState holder = ((CardFormState) flow.getValue()).cardHolder;
                    boolean focused = ((CardHolderFocusChanged) event).focused;
                    // The focus flag is stored first, and only focus loss runs applyCardHolder
                    // with true, on the re-read state.
                    CardFormState newState = CardFormState.copy(currentState, null, null, null, null, CardHolderState.copy(holder, null, null, null,
                            null, focused, false, null, null, 4079), null, null,
                            null, null, null, null, false, false, false, 65503);
                    flow.updateState(null, newState);

                    if (!((CardHolderFocusChanged) event).focused) {
                        currentState = (CardFormState) flow.getValue();
                        newState = updater.applyCardHolder(currentState, true);
                        flow.updateState(null, newState);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                DocumentEvent event = (DocumentEvent) value;
                event.getClass();

                CardFormViewModel self = (CardFormViewModel) this.receiver;
                MappedFlow updater = self.effectsFlow;
                ObservableValue flow = self.formState;

                if (event instanceof DocumentTextChanged) {
                    String previous = ((CardFormState) flow.getValue()).document.text;

                    currentState = (CardFormState) flow.getValue();
                    DocumentState document = ((CardFormState) flow.getValue()).document;

                    // The document is written twice. The first write is a copy built from the
                    // stored document. The second is a copy carrying the new text, built from the
                    // state re-read after the first write.
                    CardFormState newState = CardFormState.copy(currentState, null, null, null, null, null,
                            DocumentState.copy(document, null, false, false, null, 12287),
                            null, null, null, null, null, false, false, false, 65471);
                    flow.updateState(null, newState);

                    // The stored text is checked for null before its length is compared below.
                    previous.getClass();
                    String newText = ((DocumentTextChanged) event).text;
                    currentState = (CardFormState) flow.getValue();
                    newState = CardFormState.copy(currentState, null, null, null, null, null,
                            DocumentState.copy(currentState.document, newText, false, false, null, 16375),
                            null, null, null, null, null, false, false, false, 65471);
                    // As with the cardholder, only a shorter document re-runs validation.
                    flow.updateState(null, newText.length() < previous.length() ? updater.revalidate(newState) : newState);
                } else if (event instanceof DocumentFocusLost) {
                    currentState = (CardFormState) flow.getValue();
                    DocumentState document = ((CardFormState) flow.getValue()).document;

                    // The intermediate write comes before the text is read, so documentText sees
                    // the document as this first copy left it.
                    CardFormState intermediate = CardFormState.copy(currentState, null, null, null, null, null,
                            DocumentState.copy(document, null, false, false, null, 16367),
                            null, null, null, null, null, false, false, false, 65471);
                    flow.updateState(null, intermediate);

                    currentState = (CardFormState) flow.getValue();
                    updater.getClass();
                    // The text comes from CardFormUtils.documentText applied to the stored
                    // document. An empty result is reported to track as true and stored with that
                    // text in the final document copy, which then passes through revalidate before
                    // the write.
                    String text = CardFormUtils.documentText(currentState.document);
                    ((EffectHandler) updater.payload).track("document", text.length() == 0);

                    DocumentState finalDocument = DocumentState.copy(
                            currentState.document, text, false, text.length() == 0, null, 16247);
                    CardFormState finalState = CardFormState.copy(currentState, null, null, null, null, null,
                            finalDocument, null, null, null, null, null, false,
                            false, false, 65471);
                    flow.updateState(null, updater.revalidate(finalState));
                } else if (event instanceof DocumentReset) {
                    // Empties the document and clears its errors.
                    currentState = (CardFormState) flow.getValue();
                    flow.updateState(null, CardFormState.copy(currentState, null, null, null, null, null,
                            DocumentState.copy(currentState.document, "", false, false, null, 12279),
                            null, null, null, null, null, false, false, false, 65471));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ((Number) value).intValue();
                ListenerOwner listener = (ListenerOwner) this.receiver;
                // The number passed in is read, but nothing depends on it. The branch returns Unit
                // only when listener.holder.entries is empty. With any entry, it throws whatever
                // Exceptions.tooManyElements builds from the iterator.
                Iterator iterator = listener.holder.entries.iterator();
                if (iterator.hasNext()) {
                    throw Exceptions.tooManyElements(iterator);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // The throwable goes to the receiver's onFailure as it is, and the branch returns
                // Unit once that call returns.
                Throwable throwable = (Throwable) value;
                ((FailureListener) this.receiver).onFailure(throwable);
                return Unit.INSTANCE;
            }
            default:
                // The platform KeyEvent inside the Compose wrapper drives every decision below.
                KeyEvent event = ((ComposeKeyEvent) value).nativeKeyEvent;
                TextFieldKeyInput owner = (TextFieldKeyInput) this.receiver;
                // preparedSelection is shared by both paths. Typing resets its cachedX, and the
                // shortcut path hands it into TextFieldPreparedSelection.
                TextPreparedSelectionState preparedSelection = owner.preparedSelection;
                boolean editable = owner.editable;

                CommitTextCommand editCommand = null;

                // Only key presses with a non-control character produce text. Key releases and control characters go on to the shortcut mapping.
                if (event.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.getUnicodeChar())) {
                    // dead keeps a pending accent between calls, so its deadKeyCode links one key
                    // press to the next one.
                    DeadKeyCombiner dead = owner.deadKeyCombiner;
                    dead.getClass();

                    int unicodeChar = event.getUnicodeChar();
                    Integer accent = null;

                    // If unicodeChar has the leftmost bit set, it's a combining character
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // Remove leftmost bit
                        dead.deadKeyCode = unicodeChar & Integer.MAX_VALUE;
                    } else {
                        // A pending accent is consumed by the next ordinary character.
                        // KeyCharacterMap.getDeadChar returns 0 when the pair has no combined
                        // form, and then the plain character is committed alone while the accent
                        // is dropped.
                        Integer storedAccent = dead.deadKeyCode;
                        if (storedAccent != null) {
                            dead.deadKeyCode = null;
                            int replaced = KeyCharacterMap.getDeadChar(storedAccent, unicodeChar);
                            accent = replaced != 0 ? replaced : null;
                            if (accent == null) {
                                accent = unicodeChar;
                            }
                        } else {
                            accent = unicodeChar;
                        }
                    }

                    // accent stays null only for the dead key itself. That press commits nothing
                    // and goes on to the shortcut mapping with the same event.
                    if (accent != null) {
                        int accentValue = accent;
                        // appendCodePoint writes one or two chars for the code point, so
                        // characters beyond the Basic Multilingual Plane stay whole in the
                        // committed text.
                        editCommand = new CommitTextCommand(new StringBuilder().appendCodePoint(accentValue).toString(), 1);
                    }
                }

                if (editCommand != null) {
                    // On a field that is not editable, a printable key is reported as unhandled,
                    // although any pending accent was already cleared above.
                    if (editable) {
                        owner.apply(CollectionUtils.listOf(editCommand));
                        preparedSelection.cachedX = null;
                        return true;
                    } else {
                        return false;
                    }
                }
                // Map the key combination to an editing command
                if (KeyEvents.type(event) != 2) return false;

                owner.keyMapping.getClass();

                // option is the first lookup, covering Shift+Alt arrows and then Alt arrows. A
                // nonzero result here wins over every later table. For example, Ctrl+Alt+Left
                // gives 9 without the Ctrl tables ever being consulted.
                int option;
                if (event.isShiftPressed() && event.isAltPressed()) {
                    long key = Keys.of(event.getKeyCode());
                    if (Keys.equal(key, Keys.DIRECTION_LEFT)) {
                        option = 41;
                    } else if (Keys.equal(key, Keys.DIRECTION_RIGHT)) {
                        option = 42;
                    } else if (Keys.equal(key, Keys.DIRECTION_UP)) {
                        option = 33;
                    } else if (Keys.equal(key, Keys.DIRECTION_DOWN)) {
                        option = 34;
                    } else {
                        option = 0;
                    }
                } else if (event.isAltPressed()) {
                    long key = Keys.of(event.getKeyCode());
                    if (Keys.equal(key, Keys.DIRECTION_LEFT)) {
                        option = 9;
                    } else if (Keys.equal(key, Keys.DIRECTION_RIGHT)) {
                        option = 10;
                    } else if (Keys.equal(key, Keys.DIRECTION_UP)) {
                        option = 15;
                    } else if (Keys.equal(key, Keys.DIRECTION_DOWN)) {
                        option = 16;
                    } else {
                        option = 0;
                    }
                } else {
                    option = 0;
                }

                int ctrl;
                // The second lookup checks the modifier sets in the order Ctrl+Shift, Ctrl, Shift,
                // Alt. The first set that matches decides, even when its key is missing from that
                // set's table, and then it leaves 0 for the fallback.
                if (option == 0) {
                    KeyMapping.instance.getClass();

                    if (event.isShiftPressed() && event.isCtrlPressed()) {
                        long key = Keys.of(event.getKeyCode());
                        if (Keys.equal(key, Keys.DIRECTION_LEFT)) {
                            ctrl = 35;
                        } else if (Keys.equal(key, Keys.DIRECTION_RIGHT)) {
                            ctrl = 36;
                        } else if (Keys.equal(key, Keys.DIRECTION_UP)) {
                            ctrl = 38;
                        } else if (Keys.equal(key, Keys.DIRECTION_DOWN)) {
                            ctrl = 37;
                        } else {
                            ctrl = 0;
                        }
                    } else if (event.isCtrlPressed()) {
                        long key = Keys.of(event.getKeyCode());
                        if (Keys.equal(key, Keys.DIRECTION_LEFT)) {
                            ctrl = 4;
                        } else if (Keys.equal(key, Keys.DIRECTION_RIGHT)) {
                            ctrl = 3;
                        } else if (Keys.equal(key, Keys.DIRECTION_UP)) {
                            ctrl = 6;
                        } else if (Keys.equal(key, Keys.DIRECTION_DOWN)) {
                            ctrl = 5;
                        } else if (Keys.equal(key, Keys.H)) {
                            // With Ctrl held, H gives 20, the same code the plain table below
                            // gives for Backspace.
                            ctrl = 20;
                        } else if (Keys.equal(key, Keys.DELETE)) {
                            ctrl = 23;
                        } else if (Keys.equal(key, Keys.BACKSPACE)) {
                            ctrl = 22;
                        } else if (Keys.equal(key, Keys.BACKSLASH)) {
                            ctrl = 43;
                        } else {
                            ctrl = 0;
                        }
                    } else if (event.isShiftPressed()) {
                        long key = Keys.of(event.getKeyCode());
                        if (Keys.equal(key, Keys.MOVE_HOME)) {
                            ctrl = 41;
                        } else if (Keys.equal(key, Keys.MOVE_END)) {
                            ctrl = 42;
                        } else {
                            ctrl = 0;
                        }
                    } else if (event.isAltPressed()) {
                        long key = Keys.of(event.getKeyCode());
                        if (Keys.equal(key, Keys.BACKSPACE)) {
                            ctrl = 24;
                        } else if (Keys.equal(key, Keys.DELETE)) {
                            ctrl = 25;
                        } else {
                            ctrl = 0;
                        }
                    } else {
                        ctrl = 0;
                    }
                    // The fallback runs only when the modifier tables produced 0. It also catches
                    // keys such as Alt+Home, which match a modifier set but no entry in that set's
                    // table.
                    if (ctrl == 0) {
                        Object mappingPayload = KeyMapping.instance.payload;
                        int platformId = PlatformIds.current;
                        // Ctrl together with Shift reaches only the else branch, where Keys.Z maps
                        // to 47.
                        if (!event.isCtrlPressed() || !event.isShiftPressed()) {
                            // Ctrl without Shift uses the mapped-key table. Shift alone uses the
                            // Shift table, and neither modifier uses the plain table. For example,
                            // a plain Tab gives 45.
                            if (event.isCtrlPressed()) {
                                long key = KeyEvents.mappedKey(event);

                                // This path matches on KeyEvents.mappedKey(event), not on the raw key code used
                                // by the other tables.
                                if (Keys.equal(key, Keys.C) || Keys.equal(key, Keys.INSERT)) {
                                    ctrl = 17;
                                } else if (Keys.equal(key, Keys.V)) {
                                    ctrl = 18;
                                } else if (Keys.equal(key, Keys.X)) {
                                    ctrl = 19;
                                } else if (Keys.equal(key, Keys.A)) {
                                    ctrl = 26;
                                } else if (Keys.equal(key, Keys.Y)) {
                                    ctrl = 47;
                                } else if (Keys.equal(key, Keys.Z)) {
                                    ctrl = 46;
                                } else {
                                    ctrl = 0;
                                }
                            } else if (event.isCtrlPressed()) {
                                ctrl = 0;
                            } else if (event.isShiftPressed()) {
                                long key = Keys.of(event.getKeyCode());
                                // Shift with an arrow reaches this table only when Alt and Ctrl
                                // are both up, since those cases are settled in the earlier
                                // lookups.
                                if (Keys.equal(key, Keys.DIRECTION_LEFT)) {
                                    ctrl = 27;
                                } else if (Keys.equal(key, Keys.DIRECTION_RIGHT)) {
                                    ctrl = 28;
                                } else if (Keys.equal(key, Keys.DIRECTION_UP)) {
                                    ctrl = 29;
                                } else if (Keys.equal(key, Keys.DIRECTION_DOWN)) {
                                    ctrl = 30;
                                } else if (Keys.equal(key, Keys.PAGE_UP)) {
                                    ctrl = 31;
                                } else if (Keys.equal(key, Keys.PAGE_DOWN)) {
                                    ctrl = 32;
                                } else if (Keys.equal(key, Keys.MOVE_HOME)) {
                                    ctrl = 39;
                                } else if (Keys.equal(key, Keys.MOVE_END)) {
                                    ctrl = 40;
                                } else if (Keys.equal(key, Keys.INSERT)) {
                                    ctrl = 18;
                                } else {
                                    ctrl = 0;
                                }
                            } else {
                                long key = Keys.of(event.getKeyCode());
                                if (Keys.equal(key, Keys.DIRECTION_LEFT)) {
                                    ctrl = 1;
                                } else if (Keys.equal(key, Keys.DIRECTION_RIGHT)) {
                                    ctrl = 2;
                                } else if (Keys.equal(key, Keys.DIRECTION_UP)) {
                                    ctrl = 11;
                                } else if (Keys.equal(key, Keys.DIRECTION_DOWN)) {
                                    ctrl = 12;
                                } else if (Keys.equal(key, Keys.PAGE_UP)) {
                                    ctrl = 13;
                                } else if (Keys.equal(key, Keys.PAGE_DOWN)) {
                                    ctrl = 14;
                                } else if (Keys.equal(key, Keys.MOVE_HOME)) {
                                    ctrl = 7;
                                } else if (Keys.equal(key, Keys.MOVE_END)) {
                                    ctrl = 8;
                                } else if (Keys.equal(key, Keys.ENTER)) {
                                    ctrl = 44;
                                } else if (Keys.equal(key, Keys.BACKSPACE)) {
                                    ctrl = 20;
                                } else if (Keys.equal(key, Keys.DELETE)) {
                                    ctrl = 21;
                                } else if (Keys.equal(key, Keys.PASTE)) {
                                    ctrl = 18;
                                } else if (Keys.equal(key, Keys.CUT)) {
                                    ctrl = 19;
                                } else if (Keys.equal(key, Keys.COPY)) {
                                    ctrl = 17;
                                } else if (Keys.equal(key, Keys.TAB)) {
                                    ctrl = 45;
                                } else {
                                    ctrl = 0;
                                }
                            }
                        } else {
                            long key = Keys.of(event.getKeyCode());
                            if (Keys.equal(key, Keys.Z)) {
                                ctrl = 47;
                            } else {
                                ctrl = 0;
                            }
                        }
                    }
                    // From here on option and ctrl hold the same code.
                    option = ctrl;
                }
                int action = option;
                // 0 means no table matched, so the key is left unhandled.
                if (action == 0) return false;

                int type;
                // Each code is classified. Type 0 codes run even on a read-only field, while type
                // 1 codes need editable. For example, Ctrl+C gives 17 (type 0) and runs when
                // read-only, while Ctrl+V gives 18 (type 1) and returns false there. A code
                // outside both lists reaches throw null, which raises a NullPointerException.
                switch (action) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                        type = 0;
                        break;
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                    case 48:
                        type = 1;
                        break;
                    default:
                        throw null;
                }

                if (type != 0 && !editable) return false;

                Ref.BooleanRef command = new Ref.BooleanRef();
                // The handled result starts true. The value returned is whatever command.element holds
                // after commandRunner.run has run.
                command.element = true;
                // The runner receives the code, the owner and the shared result holder. The code
                // selects what run does to the prepared selection.
                KeyCommandRunner commandRunner = new KeyCommandRunner(action, owner, command);

                TextFieldValue state = owner.value;
                // prepared starts from the current value and is read again after run. state keeps
                // the value from before the command, for the comparison below.
                TextFieldPreparedSelection prepared = new TextFieldPreparedSelection(state, owner.offsetMapping, owner.layout.result(), preparedSelection);

                commandRunner.run(prepared);

                // The new state is pushed to owner.onValueChange only when the selection or the text actually
                // changed. A shortcut that changes nothing leaves owner.onValueChange untouched.
                boolean positionChanged = !TextRange.equal(prepared.selection, state.selection);
                // Text is compared with ObjectEquality.areEqual rather than by reference, so a
                // command that rebuilds identical text does not count as a change.
                AnnotatedString newText = prepared.text;

                if (positionChanged || !ObjectEquality.areEqual(newText, state.text)) {
                    // The value pushed out is built from state with the prepared text and
                    // selection. For example, moving the caret without editing still calls
                    // onValueChange, because only the selection differs.
                    owner.onValueChange.invoke(TextFieldValue.copy(state, newText, prepared.selection, 4));
                }
                UndoManager undoManager = owner.undoManager;
                // owner.undoManager may be null. When it is present, its flag is set after every shortcut
                // that got this far, changed or not.
                if (undoManager != null) {
                    undoManager.forceNextSnapshot = true;
                }
                // Returns true unless the runner cleared command.element, and this holds even when
                // nothing changed.
                return command.element;
        }
    }
}
