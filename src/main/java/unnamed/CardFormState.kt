/*
 * Models the card form as immutable Kotlin data classes: one CardFormState holding a state object
 * per field plus form-wide flags. Every change builds a new instance, either through the data
 * class copy or through a companion copy that takes each replaceable value plus an int mask and
 * keeps the old value wherever the mask bit is set. Validation results live in FieldErrors lists
 * of CardNumberIssue, which all fields share, and FieldCheck records how far each field got.
 */
package unnamed

/**
 * True when bit number bit of mask is clear, which means the caller supplied that argument. Infix
 * and binds tighter than ==, so this reads (mask and (1 shl bit)) == 0. Example: mask 6 has bits 1
 * and 2 set, so it gives false for bits 1 and 2 and true for bit 3.
 */
private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

/** The card form's state. In the static copy, bit k of mask left clear marks the k-th argument as given. */
data class CardFormState(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val expiration: ExpirationState,
    @JvmField val securityCode: SecurityCodeState,
    @JvmField val cardNumber: CardNumberState,
    @JvmField val cardHolder: CardHolderState,
    @JvmField val document: DocumentState,
    @JvmField val cardDetails: CardDetailsState,
    @JvmField val consent: ConsentState,
    @JvmField val billing: BillingFields,
    @JvmField val contact: ContactInfo,
    @JvmField val paymentMethods: List<Any?>,
    @JvmField val extras: PaymentExtras,
    @JvmField val submitting: Boolean,
    @JvmField val submitEnabled: Boolean,
    @JvmField val loading: Boolean,
) {
    /**
     * Rebuilds the state from s, taking each argument whose mask bit is clear and the old value
     * otherwise; title and extras always come from s. Bits run from message at 1 to loading at 14.
     * A given nullable argument must be non-null, or !! throws NullPointerException. Example: mask
     * 0x7FFC sets bits 2 to 14 and leaves bit 1 clear, so only message is replaced.
     */
    companion object {
        @JvmStatic
        fun copy(
            s: CardFormState, message: String?, expiration: ExpirationState?, securityCode: SecurityCodeState?,
            cardNumber: CardNumberState?, cardHolder: CardHolderState?, document: DocumentState?,
            cardDetails: CardDetailsState?, consent: ConsentState?, billing: BillingFields?, contact: ContactInfo?,
            paymentMethods: List<Any?>?, submitting: Boolean, submitEnabled: Boolean, loading: Boolean, mask: Int
        ) = CardFormState(
            s.title, if (given(mask, 1)) message!! else s.message,
            if (given(mask, 2)) expiration!! else s.expiration,
            if (given(mask, 3)) securityCode!! else s.securityCode,
            if (given(mask, 4)) cardNumber!! else s.cardNumber,
            if (given(mask, 5)) cardHolder!! else s.cardHolder,
            if (given(mask, 6)) document!! else s.document,
            if (given(mask, 7)) cardDetails!! else s.cardDetails,
            if (given(mask, 8)) consent!! else s.consent,
            if (given(mask, 9)) billing!! else s.billing,
            if (given(mask, 10)) contact!! else s.contact,
            if (given(mask, 11)) paymentMethods!! else s.paymentMethods,
            s.extras,
            if (given(mask, 12)) submitting else s.submitting,
            if (given(mask, 13)) submitEnabled else s.submitEnabled,
            if (given(mask, 14)) loading else s.loading
        )
    }
}

/** The card number field. The static copy's mask bits: label 1, placeholder 2, helperText 3, focused 4, valid 9,
 * length 10, maxLength 11, pattern 12, value 13, text 14, brandMatches 15, errors 16. */
data class CardNumberState(
    @JvmField val label: String,
    @JvmField val placeholder: String,
    @JvmField val helperText: String,
    @JvmField val brandName: String,
    @JvmField val focused: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val edited: Boolean,
    @JvmField val valid: Boolean,
    @JvmField val brand: Any?,
    @JvmField val length: Int,
    @JvmField val maxLength: Int,
    @JvmField val pattern: String,
    @JvmField val value: String,
    @JvmField val text: String?,
    @JvmField val brandMatches: List<CardBrandMatch>,
    @JvmField val errors: FieldErrors,
    @JvmField val minLength: Int = 8,
) {
    /**
     * Bits 5 to 8 are unused, so brandName, enabled, edited, brand and minLength always come from
     * s; they change only through the data class copy, as CardFormTask does. A null errors with
     * its bit clear gives an empty FieldErrors instead of throwing, and text may be given as null.
     */
    companion object {
        @JvmStatic
        fun copy(
            s: CardNumberState, label: String?, placeholder: String?, helperText: String?, focused: Boolean,
            valid: Boolean, length: Int, maxLength: Int, pattern: String?, value: String?, text: String?,
            brandMatches: List<CardBrandMatch>?, errors: FieldErrors?, mask: Int
        ) = s.copy(
            label = if (given(mask, 1)) label!! else s.label,
            placeholder = if (given(mask, 2)) placeholder!! else s.placeholder,
            helperText = if (given(mask, 3)) helperText!! else s.helperText,
            focused = if (given(mask, 4)) focused else s.focused,
            valid = if (given(mask, 9)) valid else s.valid,
            length = if (given(mask, 10)) length else s.length,
            maxLength = if (given(mask, 11)) maxLength else s.maxLength,
            pattern = if (given(mask, 12)) pattern!! else s.pattern,
            value = if (given(mask, 13)) value!! else s.value,
            text = if (given(mask, 14)) text else s.text,
            brandMatches = if (given(mask, 15)) brandMatches!! else s.brandMatches,
            errors = if (given(mask, 16)) errors ?: FieldErrors(0) else s.errors
        )
    }
}

/** The expiry date field. The static copy's mask bits: placeholder 1, helperText 2, text 3, focused 4, completed 5,
 * edited 7, length 9, errors 10. */
data class ExpirationState(
    @JvmField val label: String,
    @JvmField val placeholder: String,
    @JvmField val helperText: String,
    @JvmField val text: String,
    @JvmField val focused: Boolean,
    @JvmField val completed: Boolean,
    @JvmField val valid: Boolean,
    @JvmField val edited: Boolean,
    @JvmField val visible: Boolean,
    @JvmField val length: Int,
    @JvmField val errors: FieldErrors,
) {
    /**
     * label, valid and visible always come from s; bits 6 and 8 are unused. A null errors with bit
     * 10 clear gives an empty list, while the other given nullable arguments must be non-null.
     */
    companion object {
        @JvmStatic
        fun copy(
            s: ExpirationState, placeholder: String?, helperText: String?, text: String?, focused: Boolean,
            completed: Boolean, edited: Boolean, length: Int, errors: FieldErrors?, mask: Int
        ) = s.copy(
            placeholder = if (given(mask, 1)) placeholder!! else s.placeholder,
            helperText = if (given(mask, 2)) helperText!! else s.helperText,
            text = if (given(mask, 3)) text!! else s.text,
            focused = if (given(mask, 4)) focused else s.focused,
            completed = if (given(mask, 5)) completed else s.completed,
            edited = if (given(mask, 7)) edited else s.edited,
            length = if (given(mask, 9)) length else s.length,
            errors = if (given(mask, 10)) errors ?: FieldErrors(0) else s.errors
        )
    }
}

/** The security code field. The static copy's mask bits: label 0, placeholder 1, helperText 2, message 3,
 * focused 4, enabled 5, edited 7, length 9, maxLength 11, text 12, errors 13. */
data class SecurityCodeState(
    @JvmField val label: String,
    @JvmField val placeholder: String,
    @JvmField val helperText: String,
    @JvmField val message: String,
    @JvmField val focused: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val valid: Boolean,
    @JvmField val edited: Boolean,
    @JvmField val visible: Boolean,
    @JvmField val length: Int,
    @JvmField val hidden: Boolean,
    @JvmField val maxLength: Int,
    @JvmField val text: String,
    @JvmField val errors: FieldErrors,
) {
    /**
     * Bits start at 0 here, not at 1 as in CardFormState's copy. valid, visible and hidden always
     * come from s. Example: a mask with every bit set except bit 12 replaces text alone.
     */
    companion object {
        @JvmStatic
        fun copy(
            s: SecurityCodeState, label: String?, placeholder: String?, helperText: String?, message: String?,
            focused: Boolean, enabled: Boolean, edited: Boolean, length: Int, maxLength: Int, text: String?,
            errors: FieldErrors?, mask: Int
        ) = s.copy(
            label = if (given(mask, 0)) label!! else s.label,
            placeholder = if (given(mask, 1)) placeholder!! else s.placeholder,
            helperText = if (given(mask, 2)) helperText!! else s.helperText,
            message = if (given(mask, 3)) message!! else s.message,
            focused = if (given(mask, 4)) focused else s.focused,
            enabled = if (given(mask, 5)) enabled else s.enabled,
            edited = if (given(mask, 7)) edited else s.edited,
            length = if (given(mask, 9)) length else s.length,
            maxLength = if (given(mask, 11)) maxLength else s.maxLength,
            text = if (given(mask, 12)) text!! else s.text,
            errors = if (given(mask, 13)) errors ?: FieldErrors(0) else s.errors
        )
    }
}

/** The cardholder name field. The static copy's mask bits: label 0, placeholder 1, helperText 2, message 3,
 * focused 4, edited 6, text 10, errors 11. */
data class CardHolderState(
    @JvmField val label: String,
    @JvmField val placeholder: String,
    @JvmField val helperText: String,
    @JvmField val message: String,
    @JvmField val focused: Boolean,
    @JvmField val visible: Boolean,
    @JvmField val edited: Boolean,
    @JvmField val valid: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val text: String,
    @JvmField val errors: FieldErrors,
) {
    /**
     * visible, valid and enabled always come from s; a null text with bit 10 clear throws, while a
     * null errors with bit 11 clear empties the list.
     */
    companion object {
        @JvmStatic
        fun copy(
            s: CardHolderState, label: String?, placeholder: String?, helperText: String?, message: String?,
            focused: Boolean, edited: Boolean, text: String?, errors: FieldErrors?, mask: Int
        ) = s.copy(
            label = if (given(mask, 0)) label!! else s.label,
            placeholder = if (given(mask, 1)) placeholder!! else s.placeholder,
            helperText = if (given(mask, 2)) helperText!! else s.helperText,
            message = if (given(mask, 3)) message!! else s.message,
            focused = if (given(mask, 4)) focused else s.focused,
            edited = if (given(mask, 6)) edited else s.edited,
            text = if (given(mask, 10)) text!! else s.text,
            errors = if (given(mask, 11)) errors ?: FieldErrors(0) else s.errors
        )
    }
}

/** The document field. The static copy's mask bits: text 3, focused 4, empty 7, errors 12 (null clears them). */
data class DocumentState(
    @JvmField val label: String,
    @JvmField val placeholder: String,
    @JvmField val helperText: String,
    @JvmField val text: String,
    @JvmField val focused: Boolean,
    @JvmField val visible: Boolean,
    @JvmField val edited: Boolean,
    @JvmField val empty: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val type: String,
    @JvmField val errors: FieldErrors,
) {
    /**
     * Only text, focused, empty and errors can change here; label, type, visibility and the rest
     * always come from s.
     */
    companion object {
        @JvmStatic
        fun copy(s: DocumentState, text: String?, focused: Boolean, empty: Boolean, errors: FieldErrors?, mask: Int) = s.copy(
            text = if (given(mask, 3)) text!! else s.text,
            focused = if (given(mask, 4)) focused else s.focused,
            empty = if (given(mask, 7)) empty else s.empty,
            errors = if (given(mask, 12)) errors ?: FieldErrors(0) else s.errors
        )
    }
}

/** The card's options selector (installments): shown only once the card's brand is known. */
class CardDetailsState(
    @JvmField val visible: Boolean,
    @JvmField val items: List<Any?>,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val description: String,
    @JvmField val extra: SelectorStyle,
)

enum class SelectorStyle { RadioButton }

class ConsentState

class ContactInfo

class PaymentExtras

class BillingFields(
    street: String, number: String, city: String, zipCode: String, state: String?, country: String?,
    required: Boolean, visible: Boolean, valid: Boolean,
)

/** A field's error messages: the issues the form shows under it. */
class FieldErrors(capacity: Int) : ArrayList<CardNumberIssue>(capacity) {
    /**
     * Each getter returns the issue's message only while the list holds that issue, so the screen
     * can show it without a separate check; INVALID and UNSUPPORTED have no getter here.
     */
    val emptyError: String? get() = if (contains(CardNumberIssue.EMPTY)) CardNumberIssue.EMPTY.message else null
    val incompleteError: String? get() = if (contains(CardNumberIssue.INCOMPLETE)) CardNumberIssue.INCOMPLETE.message else null
}

/**
 * Each issue carries the message the form displays; MappedFlow.applyCardHolder maps a message back
 * to its issue by comparing these strings, so two issues must not share a message.
 */
enum class CardNumberIssue(val message: String) {
    EMPTY("Preencha este dado."),
    INCOMPLETE("Dado incompleto."),
    INVALID("Dado inválido."),
    UNSUPPORTED("Cartão não aceito."),
}

/**
 * CARD_NUMBER_ISSUES returns true only for INVALID, so filtering with it picks out that one issue
 * from any list.
 */
object ErrorFilters {
    /** The card number issues a validation result replaces. */
    @JvmField
    val CARD_NUMBER_ISSUES: (Any?) -> Boolean = { it == CardNumberIssue.INVALID }
}

/**
 * The subclass gives the kind of match; CardFormTask records a partial match for an accepted brand
 * and a fallback with an empty brand when the lookup finds none.
 */
sealed class CardBrandMatch(val brand: String)

class PartialBrandMatch(brand: String) : CardBrandMatch(brand)

class ExactBrandMatch(brand: String) : CardBrandMatch(brand)

class FallbackBrandMatch(brand: String) : CardBrandMatch(brand)

/** How far one field (1 card number, 2 cardholder, 3 expiry, 4 security code, 5 document) was filled in. */
class FieldCheck(val field: Int, val status: Any)

/**
 * Data-less singletons; as a FieldCheck status each is reported by CallbackAdapter under its
 * class's simple name, such as Blank.
 */
object Blank

object Missing

object Incomplete

object Filled
