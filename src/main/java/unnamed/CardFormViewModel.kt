/*
 * Keeps the state of a card entry form and turns a back navigation into a cancellation result. The
 * constructor builds a blank CardFormState from one empty sub-state per field, and also sets up an
 * empty result slot, an effect queue and an effect handler. onBackPressed cancels the handler's
 * pending action and may send a cancellation request. It then grades each card field by how far it
 * was filled and stores a CancelledResult in resultState, which stateFlow exposes read-only.
 * failUnsupportedCheckout reports a failure through the global checkout callbacks, clears both
 * callbacks and turns the form's loading flag off.
 */
package unnamed

class CardFormViewModel(
    @JvmField val checkoutConfig: CheckoutConfig?,
    val cartRepository: CartRepository,
    val sessionStore: MappedFlow,
    val analytics: AnalyticsTracker,
    clock: ClockSource,
    val settings: CheckoutSettings
) : BaseViewModel() {
    @JvmField val formState: ObservableValue

    val formStateView: ObservableValue

    val resultState: ObservableValue

    val stateFlow: ReadOnlyValue

    val effects: EffectQueue

    @JvmField val effectHandler: EffectHandler

    @JvmField val effectsFlow: MappedFlow

    init {
        val expiry = ExpirationState("", "", "", "", false, false, true, false, true, 0, FieldErrors(0))
        val securityCode = SecurityCodeState("", "", "", "", false, false, true, false, true, 0, false, 3, "", FieldErrors(0))
        // The mask has 19 placeholder characters (4+4+4+4+3), which matches the 19 passed just
        // before it.
        val cardNumber = CardNumberState(
            "", "", "", "", false, true, false, true, null, 0, 19, "#### #### #### #### ###", "", null, emptyList(),
            FieldErrors(0)
        )
        val cardholder = CardHolderState("", "", "", "", false, true, false, true, true, "", FieldErrors(0))
        val document = DocumentState("", "", "", "", false, true, false, true, true, "", FieldErrors(0))
        val options = CardDetailsState(false, emptyList(), "", "", "", SelectorStyle.RadioButton)
        val consent = ConsentState()
        val billing = BillingFields("", "", "", "", null, null, false, false, false)
        val contact = ContactInfo()
        val extras = PaymentExtras()
        formState = CoroutineOps.stateOf(
            CardFormState(
                "", "", expiry, securityCode, cardNumber, cardholder, document, options, consent, billing, contact,
                emptyList(), extras, false, false, false
            )
        )
        // formStateView is the same object as formState, so both show every update.
        formStateView = formState
        resultState = CoroutineOps.stateOf(null)
        // Readers of stateFlow see whatever onBackPressed later writes to resultState, which
        // starts as null.
        stateFlow = ReadOnlyValue(resultState)
        effects = EffectQueue(0)
        effectHandler = EffectHandler(ViewModelCallback(2, this))
        effectsFlow = MappedFlow(9, effectHandler)
    }

    /**
     * A viewscope of 0 always throws. Any other value than 1 or 2 throws only when a report is due
     * and a telemetry session exists; otherwise it passes through unchecked.
     */
    fun onBackPressed(viewscope: Int) {
        if (viewscope == 0) {
            throw NullPointerException()
        }
        val handler = effectHandler
        // The handler is marked cancelled before the guard gets its action.
        handler.cancelled = true
        // The guard gets the handler's action, a cancellation reason and a fallback. Its
        // shouldReport and traceId decide whether a request is sent and what it carries.
        val guard = CommonOps.guard(
            handler.action as () -> Any?,
            GuardReason.CARD_FORM_CANCELLATION,
            EffectFallback(null, 0, handler)
        )
        if (guard.shouldReport) {
            val telemetry = CheckoutSession.instance
            if (telemetry != null) {
                val reason = when (viewscope) {
                    1 -> "user_tapped_back_button"
                    2 -> "user_tapped_ui_back_button"
                    else -> throw NullPointerException()
                }
                telemetry.send(
                    ApiRequest(
                        2,
                        "/checkout_api_native/checkout/card_form/user_canceled_error",
                        CancelReason(reason, guard.traceId)
                    )
                )
            }
        }

        // Reports how far each card form field was filled in when the form was left
        val state = formState.value as CardFormState
        val cardholder = state.cardHolder
        // Entries go in field order 1 to 5 and are added only for shown fields. Card number and
        // expiry are always present, so the list holds 2 to 5 checks.
        val checks = buildList(10) {
            val cardNumber = state.cardNumber
            val brand = cardNumber.brandMatches.firstOrNull()
            // The first brand match decides the status. With no match the status is Blank, and an
            // exact or fallback match counts as Filled whatever the length. With a partial match
            // it depends on digit count: if minLength is 16, then 0 digits is Missing, 12 digits
            // is Incomplete and 16 digits is Filled.
            val numberStatus = when (brand) {
                null -> Blank
                is PartialBrandMatch -> {
                    val digits = cardNumber.length
                    if (digits == 0) {
                        Missing
                    } else if (digits < cardNumber.minLength) {
                        Incomplete
                    } else {
                        Filled
                    }
                }
                is ExactBrandMatch, is FallbackBrandMatch -> Filled
            }
            add(FieldCheck(1, numberStatus))

            if (cardholder.visible) {
                val text = cardholder.text
                // Missing and Incomplete need the matching error to be set. For example, "Al" with
                // an incomplete error is Incomplete, but "Al" without one falls through to the
                // display-value check.
                val cardholderStatus = if (text.length == 0 && cardholder.errors.emptyError != null) {
                    Missing
                } else if (text.length > 0 && text.length < 3 && cardholder.errors.incompleteError != null) {
                    Incomplete
                } else if (CardholderOps.displayValue(cardholder).length > 0) {
                    Filled
                } else {
                    Blank
                }
                add(FieldCheck(2, cardholderStatus))
            }

            val expiry = state.expiration
            val expiryLength = expiry.length
            val expiryStatus = if (expiryLength == 0 && expiry.errors.emptyError != null) {
                Missing
            } else if (expiryLength > 0 && !expiry.valid && expiry.errors.incompleteError != null) {
                Incomplete
            } else if (ExpiryOps.formatted(expiry).length > 0) {
                Filled
            } else {
                Blank
            }
            add(FieldCheck(3, expiryStatus))

            val securityCode = state.securityCode
            // A hidden security code adds no check. For example, with maxLength 3, two digits plus
            // an incomplete error is Incomplete, while two digits without that error count as
            // Filled.
            if (!securityCode.hidden) {
                val errors = securityCode.errors
                val length = securityCode.length
                val securityCodeStatus = if (length == 0 && errors.emptyError != null) {
                    Missing
                } else if (length > 0 && length < securityCode.maxLength && errors.incompleteError != null) {
                    Incomplete
                } else if (length > 0) {
                    Filled
                } else {
                    Blank
                }
                add(FieldCheck(4, securityCodeStatus))
            }

            val document = state.document
            if (document.visible) {
                // The document field has no Incomplete case: it is only Missing, Filled or Blank.
                val documentStatus = if (document.text.length == 0 && document.errors.emptyError != null) {
                    Missing
                } else if (CardFormUtils.documentText(document).length > 0) {
                    Filled
                } else {
                    Blank
                }
                add(FieldCheck(5, documentStatus))
            }
        }
        // The pending effects are taken as a list at this moment.
        val pending = effects.items.toList()
        // A token-only checkout reports only the field checks. A full checkout, or no config at
        // all, also carries the pending effects.
        val details: CancellationDetails = when (checkoutConfig?.type) {
            is TokenOnlyCheckout -> SimpleCancellation(checks)
            is FullCheckout, null -> DetailedCancellation(checks, pending)
        }
        resultState.value = CancelledResult(details)
    }

    companion object {
        @JvmStatic
        suspend fun failUnsupportedCheckout(viewModel: CardFormViewModel, reason: Int) {
            val config = viewModel.checkoutConfig
            // The message holds the checkout type, or "null" when there is no config.
            val error = CheckoutError("Unsupported checkout type: " + (config?.type).toString(), ErrorCodes.describe(4))
            val failure = CheckoutFailure(error)
            // Dismiss runs before the result. Both callbacks are cleared afterwards, so a second
            // call finds nothing to invoke until they are set again.
            CheckoutCallbacks.onDismiss?.invoke()
            CheckoutCallbacks.onResult?.invoke(failure)
            CheckoutCallbacks.onResult = null
            CheckoutCallbacks.onDismiss = null
            val state = viewModel.formState
            // The cast assumes the form still holds a CardFormState. Only loading changes and
            // every other field is kept.
            state.value = (state.value as CardFormState).copy(loading = false)
        }
    }
}
