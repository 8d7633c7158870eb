/*
 * Request bodies, results and callable wrappers for card tokenization and BIN lookup. TokenApi and
 * the two call classes pass the coroutine's continuation to a service method as its last argument
 * and take what comes back, cast to a Retrofit Response, as the call's value. TokenApi then runs
 * that response through ResponseMapper, so an HTTP error arrives as a ResultFailure value, not an
 * exception. NetworkCall moves any such call onto the IO dispatcher. TokenRequest is the Gson
 * body; the session id travels outside it, read from the open CheckoutSession when the token is
 * created.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.mercadopago.sdk.android.coremethods.data.remote.service.CoreMethodsService
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The card token API over the core methods service: BIN lookups and card tokens, each as a result. */
class TokenApi(val service: CoreMethodsService) {
    /** The payment methods of the BIN. */
    suspend fun lookupBin(request: BinRequest): Any? = ResponseMapper.toResult(
        suspendCoroutineUninterceptedOrReturn<Any?> { service.getPaymentMethods(EventClient.PRODUCT_ID, request.bin, it) } as Response<*>
    )

    /**
     * Exceptions thrown by the service call itself are not caught here and propagate to the
     * caller; only a completed non-2xx response becomes a ResultFailure.
     */
    suspend fun createToken(request: TokenRequest): Any? = ResponseMapper.toResult(
        suspendCoroutineUninterceptedOrReturn<Any?> {
            // sessionId() is read at call time, so a token created while no checkout is open is
            // sent with a null session id.
            service.createToken(request, EventClient.PRODUCT_ID, request.sessionId(), request.sdkVersion, it)
        } as Response<*>
    )
}

class TokenApiClient(@JvmField val api: TokenApi)

class BinLookup(@JvmField val client: TokenApiClient)

class CardTokenizerOptions

class TokenizerTracker

class BinRequest(val bin: Int?)

/** The cardholder's name and identification number as the form holds them. */
class Cardholder(val name: String, val identification: String)

/**
 * A second name for Cardholder; both denote the same type.
 */
typealias CardholderData = Cardholder

/**
 * Gson nests the number inside its own object, giving a body like {"name": "...",
 * "identification": {"number": "..."}}.
 */
class CardholderBody(@SerializedName("name") val name: String, @SerializedName("identification") val identification: IdentificationBody)

class IdentificationBody(@SerializedName("number") val number: String)

/** The card token request body. */
class TokenRequest(
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("cardholder") val cardholder: CardholderBody?,
    @SerializedName("device") val device: DeviceProvider?,
    @SerializedName("expiration_month") val expirationMonth: Int,
    @SerializedName("expiration_year") val expirationYear: Int,
    @SerializedName("security_code") val securityCode: String,
    @SerializedName("public_key") val publicKey: String,
    @Transient val sdkVersion: String
) {
    /**
     * A function, not a field, so Gson leaves it out of the body; it returns null when no checkout
     * session is open.
     */
    fun sessionId(): String? = CheckoutSession.current?.id

    /**
     * Null when no device was given; otherwise the device is also serialized under "device",
     * including its id field.
     */
    fun deviceId(): String? = device?.id
}

/** The order payment request body: the card token and the installments chosen. */
class ProcessRequest(@SerializedName("token") val token: String, @SerializedName("installments") val installments: Int)

class ResultSuccess(val data: Any?)

class ResultFailure(val error: ResultError)

/**
 * The code is the message text itself, so it is either the error body or a string such as "HTTP
 * 500".
 */
class ResultError(val message: String) {
    fun errorCode(): String = message
}

/** Code 2: no checkout session is open. */
class CheckoutException(code: Int) : RuntimeException("Checkout error $code")

class ApiErrorException(message: String) : RuntimeException(message)

class Identifier(val value: String)

/** A BIN query of the card form service. */
class CardBinRequest(
    val bin: String?,
    val processingMode: String?,
    val productId: String?,
    val siteId: String?,
    val paymentTypeId: String?,
    val marketplace: String?
)

/**
 * The same type as CardBinRequest; CardFormServiceCall takes its request under this name.
 */
typealias CardTokenBody = CardBinRequest

class PaymentMethodsRequest(val amount: Int?)

/** Turns an API response into ResultSuccess with its body, or ResultFailure with its error body or status. */
object ResponseMapper {
    /**
     * A success keeps the body even when it is null. On failure, an empty error body counts as
     * missing, so a 404 with no body gives the message "HTTP 404".
     */
    @JvmStatic
    fun toResult(response: Response<*>): Any =
        if (response.isSuccessful) ResultSuccess(response.body())
        else ResultFailure(ResultError(response.errorBody()?.string()?.ifEmpty { null } ?: "HTTP ${response.code()}"))
}

/** Runs an API call on the IO dispatcher. */
object NetworkCall {
    /**
     * Returns the call's value to the caller's context after switching back; exceptions from the
     * call propagate unchanged.
     */
    suspend fun execute(call: suspend () -> Any?): Any? = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { call() }
}

/**
 * Its type matches NetworkCall.execute's parameter, so the form's initialization can run on the IO
 * dispatcher with the public key, product id, form id and language.
 */
class CardFormRequestCall(val client: CardFormClient, val cardFormId: String, val publicKey: String, val language: String, completion: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = suspendCoroutineUninterceptedOrReturn<Any?> {
        client.service.initialization(publicKey, EventClient.PRODUCT_ID, cardFormId, language, it)
    }
}

/**
 * Of the request's fields, only product id, bin, processing mode and payment type id are passed;
 * every other argument position gets null.
 */
class CardFormServiceCall(val client: CardFormClient, val request: CardTokenBody, completion: Any?, kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = suspendCoroutineUninterceptedOrReturn<Any?> {
        client.service.getCardBin(request.productId, request.bin, null, request.processingMode, null, request.paymentTypeId, null, it)
    }
}
