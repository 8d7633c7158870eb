/*
 * Fetches a card form by id with a public key and language, or sends a card token body. Each call
 * runs through NetworkCall.execute, and ResponseMapper.toResult turns the raw Retrofit Response
 * into a result.
 */
package unnamed

import com.mercadopago.sdk.android.checkout.data.remote.service.CardFormService
import retrofit2.Response

class CardFormClient(val service: CardFormService) {

    suspend fun requestCardForm(
        publicKey: String,
        cardFormId: String,
        language: String
    ): Any? {
        val response = NetworkCall.execute(
            CardFormRequestCall(this, cardFormId, publicKey, language, null)
        )
        return ResponseMapper.toResult(response as Response<*>)
    }

    suspend fun sendCardToken(request: CardTokenBody): Any? {
        val response = NetworkCall.execute(CardFormServiceCall(this, request, null, 1))
        return ResponseMapper.toResult(response as Response<*>)

    }
}
