/*
 * Checks the raw card fields, looks up the card's leading digits, parses the expiration date into
 * a month and a four-digit year, then asks tokenService to create a token. Bad input comes back as
 * a ResultFailure, while a missing checkout session throws.
 */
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
        // Eight digits are at most 99,999,999, so any value fits an Int. A non-digit among them,
        // as in "4111-111", gives null, and that null still goes into the lookup request.
        val globalWholeNumberAsDigit = cardNumberClean.toIntOrNull()

        val resp = config.client.api.lookupBin(BinRequest(globalWholeNumberAsDigit))
        // Only a successful lookup is inspected; a ResultFailure is passed over and tokenizing
        // goes on.
        when (resp) {
            is ResultSuccess -> {
                if ((resp.data as List<*>).firstOrNull() == null) {
                    ThrowHelper.failUnexpected()
                    return null
                }
            }

            is ResultFailure -> {}
        }

        // A code shorter than 3 fails; this check runs after the lookup, so a short code still
        // makes the network call.
        if (securityCode.length < 3) {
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
        // MM/YY or MMYY: the month is what stands before the separator, the year the two digits after it.
        val parsedExpirationMonth = expirationDate.substringBefore("/").take(2).toIntOrNull()
        // For "12/27" the year part is "27", giving 2027. "1227" has no slash, so the fallback
        // drop(2) gives "27". A one-digit year such as "12/7" fails takeIf and yields null.
        val parsedExpirationYear = expirationDate.substringAfter("/", expirationDate.drop(2)).takeLast(2)
            .takeIf { it.length == 2 }?.let { ("20" + it).toIntOrNull() }
        // A non-numeric month or year ends here, before the token request is made.
        if (parsedExpirationMonth == null || parsedExpirationYear == null) {
            return ResultFailure(ResultError("expiration date is invalid"))
        }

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
        val cardholder = identification?.let { CardholderData(it.name, it.identification) }
        // With no DeviceSDK instance, the device field is sent as null rather than failing.
        val device = DeviceSDK.instance?.provider
        // This throws rather than returning a ResultFailure, so callers of tokenize must be ready
        // for CheckoutException as well.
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
