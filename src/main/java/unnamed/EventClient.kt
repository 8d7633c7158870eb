/*
 * Fetches the site id for a startup event, and keeps the most recently registered startup event in
 * a shared volatile field.
 */
package unnamed

import com.mercadopago.sdk.android.data.remote.service.SdkInitializationService
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Registers SDK starts: the latest start asks the API for its site id. */
class EventClient(val service: SdkInitializationService) {
    suspend fun start(event: StartupEvent) {
        // Any exception from the fetch leaves siteId null instead of failing the start.
        event.siteId = try {
            suspendCoroutineUninterceptedOrReturn<Any?> { service.fetchSiteId(PRODUCT_ID, it) }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * Also sent as the product id by the card token, BIN and card form calls.
         */
        const val PRODUCT_ID = "checkout_android"

        @JvmField
        @Volatile
        var current: StartupEvent? = null

        @JvmStatic
        fun register(listener: StartupEvent) {
            // Replaces any earlier event, so only one is kept.
            current = listener
        }
    }
}
