/*
 * Turns the raw payment Response into either a JSON string of the approved order or a
 * CheckoutFailure.
 */
package unnamed

import com.google.gson.Gson
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The checkout's orders, paid through the remote data source. */
class OrderRepository(private val remote: OrderRemoteDataSource) {
    /** An approved order answers as JSON; a rejected one is a failure carrying its status detail. */
    suspend fun process(orderId: String, clientToken: String, token: String): Any {
        val result = ResponseMapper.toResult(
            suspendCoroutineUninterceptedOrReturn<Any?> { remote.process(orderId, clientToken, token, it) } as Response<*>
        )
        // A non-success mapping becomes a CheckoutFailure coded "order_process" that carries the
        // mapper's error message.
        if (result !is ResultSuccess) {
            return CheckoutFailure(CheckoutError((result as ResultFailure).error.message, "order_process"))
        }
        val body = result.data as Map<*, *>
        // Any status other than exactly "approved", a missing one included, fails, and missing
        // fields fall back to "rejected". For example, {"status":"pending"} gives detail
        // "rejected" and code "pending".
        if (body["status"] != "approved") {
            return CheckoutFailure(CheckoutError(body["status_detail"]?.toString() ?: "rejected", body["status"]?.toString() ?: "rejected"))
        }
        return Gson().toJson(body)
    }
}
