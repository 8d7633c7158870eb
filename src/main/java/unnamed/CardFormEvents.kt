/*
 * Declares one sealed event hierarchy per card form field, so a when over an event type can be
 * exhaustive. Each event carries the single value that changed, exposed as a plain field through
 * @JvmField for Java callers. Document events with no payload are singleton objects.
 */
package unnamed

/** Events the card form's fields send to the view model through FormInputHandler. */
sealed class CardNumberEvent

class CardNumberFocusChanged(@JvmField val focused: Boolean) : CardNumberEvent()

class CardNumberLengthChanged(@JvmField val length: Int) : CardNumberEvent()

class CardNumberValueChanged(@JvmField val value: String) : CardNumberEvent()

class CardNumberValidated(@JvmField val valid: Boolean) : CardNumberEvent()

/**
 * text is nullable here, unlike the cardholder and document text events.
 */
class CardNumberTextChanged(@JvmField val text: String?) : CardNumberEvent()

sealed class ExpirationEvent

class ExpirationCompleted(@JvmField val completed: Boolean) : ExpirationEvent()

class ExpirationFocusChanged(@JvmField val focused: Boolean) : ExpirationEvent()

class ExpirationLengthChanged(@JvmField val length: Int) : ExpirationEvent()

class ExpirationEdited(@JvmField val edited: Boolean) : ExpirationEvent()

sealed class SecurityCodeEvent

class SecurityCodeFocusChanged(@JvmField val focused: Boolean) : SecurityCodeEvent()

class SecurityCodeLengthChanged(@JvmField val length: Int) : SecurityCodeEvent()

class SecurityCodeToggled(@JvmField val enabled: Boolean) : SecurityCodeEvent()

sealed class CardHolderEvent

class CardHolderTextChanged(@JvmField val text: String) : CardHolderEvent()

class CardHolderFocusChanged(@JvmField val focused: Boolean) : CardHolderEvent()

sealed class DocumentEvent

class DocumentTextChanged(@JvmField val text: String) : DocumentEvent()

/**
 * Singletons with no data, so they are matched by type or identity.
 */
object DocumentFocusLost : DocumentEvent()

object DocumentReset : DocumentEvent()
