/*
 * Runs card payments on a private IO scope: pay tokenizes the card, hands the token id to a
 * checkout presenter built for the configured order, and passes the outcome to CheckoutCallbacks.
 * A tokenizer refusal writes its message into the form state instead. Services are resolved from
 * the ServiceScope on each payment, and close cancels every payment still running.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The open checkout's payment: the card is tokenized, the checkout presenter pays the order with the
 * token, and the outcome goes to CheckoutCallbacks. Closing it cancels a payment still running.
 */
class CardFormController(val configuration: CheckoutConfiguration?, val scope: ServiceScope) {
    /**
     * SupervisorJob keeps one failed payment from cancelling the scope, so later pay calls still
     * run until close.
     */
    private val coroutines = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun reporter(): AnalyticsReporter = scope.get(TypeRefs.of(AnalyticsReporter::class.java), null, null) as AnalyticsReporter

    /**
     * Pays with the card; expirationDate is MM/YY, a null cardholder sends none. A card the tokenizer
     * refuses stops the payment with its reason as the form's message, and the checkout stays open.
     */
    fun pay(cardNumber: String, securityCode: String, expirationDate: String, cardholder: Cardholder?, form: ObservableValue): Job = coroutines.launch {
        val outcome = try {
            process(cardNumber, securityCode, expirationDate, cardholder)
        } catch (e: CancellationException) {
            // Rethrown so that close ends a payment silently: a cancelled payment reaches neither
            // the form nor CheckoutCallbacks.
            throw e
        } catch (e: Exception) {
            // Any other error, such as a null configuration or a purpose that is not a
            // PaymentFlowConfig, becomes a failure coded payment_error, carrying the exception's
            // message or, when it has none, its toString.
            CheckoutFailure(CheckoutError(e.message ?: e.toString(), "payment_error"))
        }
        if (outcome is ResultFailure) {
            // form must hold a CardFormState; only its message changes, and every other field is
            // carried over.
            form.value = (form.value as CardFormState).copy(message = outcome.error.message)
            return@launch
        }
        CheckoutCallbacks.finish(outcome)
    }

    private suspend fun process(cardNumber: String, securityCode: String, expirationDate: String, cardholder: Cardholder?): Any {
        val core = scope.get(TypeRefs.of(CoreServiceHolder::class.java), null, null) as CoreServiceHolder
        val client = TokenApiClient(TokenApi(core.service))
        val token = CardTokenizer(client, BinLookup(client), CardTokenizerOptions(), TokenizerTracker())
            .tokenize(cardNumber, securityCode, expirationDate, cardholder)
        if (token !is ResultSuccess) {
            return token as ResultFailure
        }
        val input = CheckoutInput((configuration?.purpose as PaymentFlowConfig).order)
        val presenter = scope.get(TypeRefs.of(CheckoutPresenter::class.java), FactoryParameters(input), null) as CheckoutPresenter
        // The presenter either returns the outcome at once or suspends and later resumes this
        // coroutine with it.
        return suspendCoroutineUninterceptedOrReturn<Any?> { presenter.pay((token.data as Map<*, *>)["id"] as String, it) }!!
    }

    fun close() {
        coroutines.cancel()
    }
}
