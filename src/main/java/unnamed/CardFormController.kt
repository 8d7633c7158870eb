package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The open checkout's payment: the card is tokenized, the order is processed with the token, and
 * the outcome goes to CheckoutCallbacks. Closing it cancels a payment still running.
 */
class CardFormController(val configuration: CheckoutConfiguration?, val scope: ServiceScope) {
    private val coroutines = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun reporter(): AnalyticsReporter = scope.get(TypeRefs.of(AnalyticsReporter::class.java), null, null) as AnalyticsReporter

    /** Pays with the card; expirationDate is MM/YY, a null cardholder sends none. */
    fun pay(cardNumber: String, securityCode: String, expirationDate: String, cardholder: Cardholder?): Job = coroutines.launch {
        val outcome = try {
            process(cardNumber, securityCode, expirationDate, cardholder)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CheckoutFailure(CheckoutError(e.message ?: e.toString(), "payment_error"))
        }
        // Taken and cleared before answering, so a checkout opened on the answer keeps its own callbacks.
        val dismiss = CheckoutCallbacks.onDismiss
        val result = CheckoutCallbacks.onResult
        CheckoutCallbacks.onResult = null
        CheckoutCallbacks.onDismiss = null
        dismiss?.invoke()
        result?.invoke(outcome)
    }

    private suspend fun process(cardNumber: String, securityCode: String, expirationDate: String, cardholder: Cardholder?): Any {
        val core = scope.get(TypeRefs.of(CoreServiceHolder::class.java), null, null) as CoreServiceHolder
        val client = TokenApiClient(TokenApi(core.service))
        val token = CardTokenizer(client, BinLookup(client), CardTokenizerOptions(), TokenizerTracker())
            .tokenize(cardNumber, securityCode, expirationDate, cardholder)
        if (token !is ResultSuccess) {
            return CheckoutFailure(CheckoutError((token as? ResultFailure)?.error?.message ?: "card token failed", "card_token"))
        }
        val tokenId = (token.data as Map<*, *>)["id"] as String
        val order = (configuration?.purpose as PaymentFlowConfig).order
        val orders = scope.get(TypeRefs.of(OrderRemoteDataSource::class.java), null, null) as OrderRemoteDataSource
        val response = suspendCoroutineUninterceptedOrReturn<Any?> {
            orders.service.process(order.orderId, "Bearer " + order.clientToken, ProcessRequest(tokenId, 1), it)
        } as Response<*>
        val result = ResponseMapper.toResult(response)
        if (result !is ResultSuccess) {
            return CheckoutFailure(CheckoutError((result as ResultFailure).error.message, "order_process"))
        }
        val body = result.data as Map<*, *>
        // A rejected order is a failure carrying its status detail; an approved one answers the order as JSON.
        if (body["status"] != "approved") {
            return CheckoutFailure(CheckoutError(body["status_detail"]?.toString() ?: "rejected", body["status"]?.toString() ?: "rejected"))
        }
        return Gson().toJson(body)
    }

    fun close() {
        coroutines.cancel()
    }
}
