/*
 * Runs one of five suspend actions chosen by caseIndex, returning that action's result to the
 * caller. Branch 0 starts a restartable session read paired with a listener task. Branches 1 to 3
 * hand the coroutine's continuation straight to a service call (card BIN lookup, token creation,
 * payment methods), so the caller resumes with whatever the service delivers. The last branch
 * loads a card token result and wraps it, turning load failures into failure results. The
 * secondary constructor is the only one that sets up that last branch.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Suspend blocks that call the checkout services; caseIndex picks the block.
class CheckoutCallContinuation(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?,
) : suspend () -> Any? {

    /**
     * Selects the last branch with a null receiver; any caseIndex outside 0 to 3 reaches the same
     * branch.
     */
    constructor(source: CardTokenSource) : this(4, null, source)

    override suspend fun invoke(): Any? {
        // Each branch casts receiver and argument to the types it expects, so a caseIndex paired
        // with the wrong objects fails with ClassCastException.
        return when (caseIndex) {
            0 -> {
                val session = receiver as CheckoutSession
                val listener = argument as CheckoutListener
                androidx.compose.material3.internal.AnchoredDraggable.restartable(
                    SessionReader(session, 0),
                    ListenerSessionTask(listener, session, null, 4),
                )
                // Branch 0 does not wait for the session task and always returns Unit.
                Unit
            }
            1 -> {
                val client = receiver as CardFormClient
                val request = argument as CardBinRequest
                // The raw continuation goes to the service. This call returns either the
                // suspension marker or an immediate result, and a suspended caller resumes when
                // the service resumes the continuation.
                suspendCoroutineUninterceptedOrReturn<Any?> { client.service.getCardBin(
                    "YOUR_PUBLIC_KEY",
                    request.bin,
                    request.processingMode,
                    request.productId,
                    request.siteId,
                    request.paymentTypeId,
                    request.marketplace,
                    it,
                ) }
            }
            2 -> {
                val holder = receiver as CoreServiceHolder
                val request = argument as TokenRequest
                // The session and device ids come from the token request itself rather than from
                // the holder.
                suspendCoroutineUninterceptedOrReturn<Any?> { holder.service.createToken(request, "YOUR_PUBLIC_KEY", request.sessionId(), request.deviceId(), it) }
            }
            3 -> {
                val holder = receiver as CoreServiceHolder
                val request = argument as PaymentMethodsRequest
                suspendCoroutineUninterceptedOrReturn<Any?> { holder.service.getPaymentMethods("YOUR_PUBLIC_KEY", request.amount, it) }
            }
            else -> {
                val source = argument as CardTokenSource
                // A failed load is turned into a failure result carrying the error code; a
                // cancellation goes on.
                val errorHandler: CardTokenResult = try {
                    CardTokenSource.loadResult(source, true)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // The error code is read from the source only when loading fails.
                    val checkoutError = source.errorSource().errorCode()
                    CardTokenFailure(e, checkoutError)
                }
                // Success and failure results are both wrapped with the flag set to true.
                FlaggedResult(errorHandler, true)
            }
        }
    }
}
