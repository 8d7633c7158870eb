package unnamed

import com.quanerex.android.device.sdk.DeviceSDK

class CardTokenizer(
    val tokenService: TokenApiClient,
    val config: BinLookup,
    options: CardTokenizerOptions,
    val tracker: TokenizerTracker
) {

    suspend fun tokenize(
        cardNumber: String,
        securityCode: String,
        expirationDate: String,
        identification: Cardholder?
    ): Any? {

        // region Validation
        if (cardNumber.isEmpty()) {
            return ResultFailure(ResultError("card number cannot be empty"))
        }

        if (securityCode.isEmpty()) {
            return ResultFailure(ResultError("security code length cannot be smaller than tree"))
        }

        // Look up the first eight digits of the card number
        val cardNumberClean = cardNumber.take(8)
        // Eight digits always fit in an Int (at most 99,999,999); non-numeric input yields null,
        // which is still sent in BinRequest.
        val globalWholeNumberAsDigit = cardNumberClean.toIntOrNull()

        val resp = config.client.api.lookupBin(BinRequest(globalWholeNumberAsDigit))
        when (resp) {
            is ResultSuccess -> {
                if ((resp.data as List<*>).firstOrNull() == null) {
                    ThrowHelper.failUnexpected()
                    return null
                }
            }

            is ResultFailure -> {}
        }

        // Only a length of exactly 3 passes; this check runs after the lookup, so a wrong-length
        // code still makes the network call.
        if (securityCode.length != 3) {
            return ResultFailure(ResultError("security code length cannot be smaller than tree"))
        }

        if (expirationDate.isEmpty()) {
            return ResultFailure(ResultError("expiration date cannot be empty"))
        }

        if (expirationDate.length < 2) {
            return ResultFailure(ResultError("expiration date length cannot be smaller than two"))
        }
        // endregion

        // region Transaction
        val parsedExpirationMonth = expirationDate.ifEmpty { "0" }.take(2).toInt()
        val parsedExpirationYear = ("20" +
                expirationDate.ifEmpty { "0" }.takeLast(2)).toInt()

        val resul = sendCollectSecurity(
            cardNumber,
            parsedExpirationMonth,
            parsedExpirationYear,
            securityCode,
            identification
        )

        return resul
        // endregion
    }

    // region Utils

    private suspend fun sendCollectSecurity(
        cardNumber: String,
        parsedExpirationMonth: Int,
        parsedExpirationYear: Int,
        securityCode: String,
        identification: Cardholder?
    ): Any? {
        // A null identification gives a request with no cardholder body.
        val cardholder = identification?.let { CardholderData(it.name, it.identification) }
        val device = DeviceSDK.instance?.provider
        // Fails before any token request when there is no current checkout session.
        val session = CheckoutSession.current ?: throw CheckoutException(2)
        return tokenService.api.createToken(
            TokenRequest(
                cardNumber,
                cardholder?.let { CardholderBody(it.name, IdentificationBody(it.identification)) },
                device,
                parsedExpirationMonth,
                parsedExpirationYear,
                securityCode,
                session.key as String,
                "1.0.2"
            )
        )
    }

    // endregion
}
