/*
 * Supports the card form's view model. ObservableValue holds state the screen reads, EffectHandler
 * queues field events into the view model's EffectQueue until a fallback cancels it, and
 * MappedFlow turns field lengths and flags into FieldErrors. CardFormTask looks up the brand of
 * the first six digits and stores the lengths, mask, match and card options that CardFormUtils
 * derives. The remaining types describe checkout kinds, cancellations and error codes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** A value the form's screen observes; updateState(null, value) sets it. */
class ObservableValue(@Volatile var value: Any?) {
    /**
     * Always replaces the value and returns true, whatever expected holds; value is volatile, so a
     * write from an IO coroutine is seen by the next reader on another thread.
     */
    fun updateState(expected: Any?, value: Any?): Boolean {
        this.value = value
        return true
    }
}

/** A read-only view of an ObservableValue. */
class ReadOnlyValue(private val source: ObservableValue) {
    val value: Any? get() = source.value
}

/** Queued form effects: the field interactions tracked and not yet reported. */
class EffectQueue(capacity: Int) {
    /**
     * A plain ArrayList with no locking; capacity is only its starting size.
     */
    val items = ArrayList<Any?>(capacity)
}

/** Runs the view model's effects; its action gives the view model's effect queue. */
class EffectHandler(@JvmField val action: Any) {
    @JvmField
    var cancelled = false

    /** Queues that a field was left, with its flag (edited or empty), unless the form was cancelled. */
    fun track(field: String, flag: Boolean) {
        // Once cancelled, interactions are dropped rather than queued; an EffectFallback with tag
        // 0 sets this flag.
        if (cancelled) return
        // The queue is fetched anew on each track by invoking action, such as a ViewModelCallback
        // with tag 2, and each entry is a Pair of field name and flag.
        @Suppress("UNCHECKED_CAST")
        ((action as () -> Any?)() as EffectQueue).items.add(field to flag)
    }
}

/** Tag 2: gives the card form view model's effect queue. */
class ViewModelCallback(private val tag: Int, private val owner: Any) : () -> Any? {
    /**
     * Any tag but 2 throws IllegalStateException; tag 3, for example, fails with the message tag
     * 3.
     */
    override fun invoke(): Any? = when (tag) {
        2 -> (owner as CardFormViewModel).effects
        else -> throw IllegalStateException("tag $tag")
    }
}

/** Tag 0: a guard's fallback, which marks the handler cancelled and gives value. */
class EffectFallback(private val value: Any?, private val tag: Int, private val handler: EffectHandler) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? {
        // The error is ignored; only tag 0 touches the handler, and every tag returns value.
        if (tag == 0) handler.cancelled = true
        return value
    }
}

enum class GuardReason { CARD_FORM_CANCELLATION }

/** A guarded action's outcome: whether to report it, and the trace id a report carries. */
class GuardResult(@JvmField val shouldReport: Boolean, @JvmField val traceId: String)

/**
 * The card form's validator: tag 9 checks the form's fields against their lengths and writes the issues it finds;
 * payload is the form's EffectHandler. A check with full true adds issues; with false it only drops those resolved.
 */
class MappedFlow(tag: Int, @JvmField val payload: Any?) {
    /**
     * With full, every found issue is kept; without it, only found issues already in current
     * survive, so a partial check can clear an issue but never raise one. Example: current
     * [EMPTY], found [INCOMPLETE] and full false give an empty list, so the first typed digit
     * removes the empty message without showing incomplete.
     */
    private fun issues(current: List<CardNumberIssue>, found: List<CardNumberIssue>, full: Boolean): FieldErrors {
        val errors = FieldErrors(found.size)
        errors.addAll(if (full) found else found.filter { it in current })
        return errors
    }

    /**
     * Example: length 12 with required 13 gives INCOMPLETE, length 13 gives none, and length 0
     * gives EMPTY whatever is required.
     */
    private fun lengthIssues(length: Int, required: Int) = when {
        length == 0 -> listOf(CardNumberIssue.EMPTY)
        length < required -> listOf(CardNumberIssue.INCOMPLETE)
        else -> emptyList()
    }

    /**
     * INVALID and UNSUPPORTED carry over from the current errors, since other checks such as the
     * brand lookup set them, and length is judged against minLength. valid is true only when no
     * issue is left. Example: minLength 16, length 10, errors [UNSUPPORTED] and full true give
     * INCOMPLETE and UNSUPPORTED.
     */
    fun applyCardNumber(state: CardFormState, full: Boolean): CardFormState {
        val number = state.cardNumber
        val kept = number.errors.filter { it == CardNumberIssue.INVALID || it == CardNumberIssue.UNSUPPORTED }
        val errors = issues(number.errors, lengthIssues(number.length, number.minLength) + kept, full)
        return applyCardNumberErrors(state, errors, errors.isEmpty(), false)
    }

    /**
     * Every element must be a CardNumberIssue or the cast throws ClassCastException; only the card
     * number's errors and valid change.
     */
    fun applyCardNumberErrors(state: CardFormState, errors: List<*>, valid: Boolean, complete: Boolean): CardFormState {
        val list = FieldErrors(errors.size)
        errors.forEach { list.add(it as CardNumberIssue) }
        return state.copy(cardNumber = state.cardNumber.copy(errors = list, valid = valid))
    }

    fun applyExpiration(state: CardFormState, full: Boolean): CardFormState {
        val expiry = state.expiration
        // A started but incomplete date is INCOMPLETE; otherwise the required length of 1 leaves
        // only EMPTY, for length 0. Example: length 4 and completed gives no issue. valid follows
        // found, not the filtered errors.
        val found = if (expiry.length > 0 && !expiry.completed) listOf(CardNumberIssue.INCOMPLETE) else lengthIssues(expiry.length, 1)
        val errors = issues(expiry.errors, found, full)
        return state.copy(expiration = expiry.copy(errors = errors, valid = found.isEmpty()))
    }

    fun applyCvv(state: CardFormState, full: Boolean): CardFormState {
        val code = state.securityCode
        // A hidden code is never checked; otherwise it must be typed in full, so maxLength 4 with
        // length 3 gives INCOMPLETE.
        val found = if (code.hidden) emptyList() else lengthIssues(code.length, code.maxLength)
        val errors = issues(code.errors, found, full)
        return state.copy(securityCode = code.copy(errors = errors, valid = found.isEmpty()))
    }

    fun applyCardHolder(state: CardFormState, full: Boolean): CardFormState {
        val holder = state.cardHolder
        val name = CardholderOps.displayValue(holder)
        // WordCheckMessages picks the cardholder's message (empty, too short, invalid characters); the issue carrying it is found.
        val messages = ValidationMessages(CardNumberIssue.EMPTY.message, CardNumberIssue.INCOMPLETE.message, CardNumberIssue.INVALID.message)
        val message = WordCheckMessages.messageFor(TextFieldState(name, messages))
        // The chosen message maps back to the issue with the same text; a hidden field, or a
        // message matching no issue, yields none.
        val found = if (holder.visible) CardNumberIssue.values().filter { it.message == message } else emptyList()
        val errors = issues(holder.errors, found, full)
        return state.copy(cardHolder = holder.copy(errors = errors, valid = found.isEmpty()))
    }

    /** Checks the document: a CPF has 11 digits and a CNPJ 14. */
    fun revalidate(state: CardFormState): CardFormState {
        val document = state.document
        // Counts every character of text, punctuation included, and sets no valid flag. Example:
        // 11 or 14 give no issue, 5 gives INCOMPLETE, 12 gives INVALID, and a hidden document
        // gives none.
        val digits = document.text.length
        val found = when {
            !document.visible -> emptyList()
            digits == 0 -> listOf(CardNumberIssue.EMPTY)
            digits < 11 -> listOf(CardNumberIssue.INCOMPLETE)
            digits != 11 && digits != 14 -> listOf(CardNumberIssue.INVALID)
            else -> emptyList()
        }
        return state.copy(document = document.copy(errors = issues(document.errors, found, true)))
    }
}

/**
 * Brand figures CardFormTask stores: amex gives minimum 15, maximum 15 and a 4-6-5 mask; visa
 * gives 13 and 16; an unknown brand gives 8 and 19.
 */
object CardFormUtils {
    /** Splits the configured brands into the schemes to look for (none: the BIN call finds the scheme) and the brands accepted (all when null). */
    @JvmStatic
    fun splitBrands(brands: List<String>?): Pair<List<String>, List<String>?> = Pair(emptyList<String>(), brands)

    /** The fewest digits a number of the brand has. */
    fun minLengthOf(brand: String?) = when (brand) {
        null -> 8
        "visa" -> 13
        "amex" -> 15
        else -> 16
    }

    /** The most digits a number of the brand has (19 when unknown), and the mask that groups them. */
    fun maxLengthOf(brand: String?) = when (brand) {
        null -> 19
        "amex" -> 15
        else -> 16
    }

    /**
     * Keyed by length, not brand: 15 groups as 4, 6 and 5, 16 as four groups of 4, and any other
     * length gets the 19-digit mask.
     */
    fun patternOf(maxLength: Int) = when (maxLength) {
        15 -> "#### ###### #####"
        16 -> "#### #### #### ####"
        else -> "#### #### #### #### ###"
    }

    /** The document's digits and letters, without its punctuation. */
    @JvmStatic
    fun documentText(document: DocumentState): String = document.text.filter { it.isLetterOrDigit() }
}

object CardholderOps {
    fun displayValue(field: CardHolderState): String = field.text.trim()
}

/**
 * When the secure field holds no text, length marks take its place: length 4 with empty text gives
 * ####.
 */
object ExpiryOps {
    /** The expiry's text; the secure field keeps it, so the state gives one mark per typed digit. */
    fun formatted(field: ExpirationState): String = field.text.trim().ifEmpty { "#".repeat(field.length) }
}

/**
 * The card brand lookup, launched once 6 digits are typed: asks the card form service's BIN call for the number's payment
 * method and records the match (partial for an accepted brand, fallback for an unknown BIN) with the brand's lengths and mask,
 * marks a refused brand, and shows the card's options.
 */
class CardFormTask(
    private val viewModel: CardFormViewModel,
    private val text: String?,
    scheme: List<*>,
    private val supported: List<*>?,
    continuation: Any?,
    tag: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Non-digits are dropped before taking six, so 1234 56 sends 123456, and a null text sends
        // an empty BIN.
        val bin = CardBinRequest(text.orEmpty().filter { it.isDigit() }.take(6), null, EventClient.PRODUCT_ID, null, null, null)
        // A result that is not a ResultSuccess, or a response without payment_method.id, leaves
        // brand null.
        val found = viewModel.cartRepository.dataSource.sendCardToken(bin) as? ResultSuccess
        val brand = ((found?.data as Map<*, *>?)?.get("payment_method") as Map<*, *>?)?.get("id") as String?
        val state = viewModel.formState.value as CardFormState
        // The state was read after the lookup returned, so edits made while it ran are kept.
        val number = state.cardNumber
        // No brand gives a fallback match with an empty brand; a brand outside a non-null
        // supported list gives no match, which marks the number UNSUPPORTED and hides the card's
        // options.
        val match = when {
            brand == null -> FallbackBrandMatch("")
            supported == null || brand in supported -> PartialBrandMatch(brand)
            else -> null
        }
        val errors = FieldErrors(1)
        // UNSUPPORTED is dropped before it may be added again, so repeated lookups never list it
        // twice.
        errors.addAll(number.errors.filter { it != CardNumberIssue.UNSUPPORTED })
        if (match == null) errors.add(CardNumberIssue.UNSUPPORTED)
        val details = state.cardDetails
        viewModel.formState.value = state.copy(
            cardNumber = number.copy(brandName = brand.orEmpty(), minLength = CardFormUtils.minLengthOf(brand),
                maxLength = CardFormUtils.maxLengthOf(brand), pattern = CardFormUtils.patternOf(CardFormUtils.maxLengthOf(brand)), brandMatches = listOfNotNull(match), errors = errors),
            cardDetails = CardDetailsState(match != null, details.items, details.title, details.subtitle, details.description, details.extra)
        )
    }
}

sealed class CheckoutType

object TokenOnlyCheckout : CheckoutType() {
    override fun toString() = "TokenOnlyCheckout"
}

object FullCheckout : CheckoutType() {
    override fun toString() = "FullCheckout"
}

/** What the card form is opened for, and the card brands it accepts (all when null). */
class CheckoutConfig(@JvmField val type: CheckoutType, @JvmField val cardBrands: List<String>?)

/** The data a card form view model is built with. */
typealias CartRepository = CardFormRepository

interface AnalyticsTracker

interface ClockSource

class CancelReason(val reason: String, val traceId: String)

sealed class CancellationDetails(val checks: List<FieldCheck>)

class SimpleCancellation(checks: List<FieldCheck>) : CancellationDetails(checks)

class DetailedCancellation(checks: List<FieldCheck>, val pending: List<Any?>) : CancellationDetails(checks)

/** The form's outcome when the user leaves it. */
class CancelledResult(val details: CancellationDetails)

class CheckoutError(val message: String, val code: String)

class CheckoutFailure(val error: CheckoutError)

object ErrorCodes {
    /**
     * Only 4 has a name; any other code becomes error_ followed by the number, such as error_7.
     */
    fun describe(code: Int): String = when (code) {
        4 -> "unsupported_checkout_type"
        else -> "error_$code"
    }
}
