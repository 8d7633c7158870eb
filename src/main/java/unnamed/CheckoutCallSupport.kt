/*
 * Small callables used when a checkout session is read and when a card token is loaded.
 * SessionReader returns a session's key. ListenerSessionTask then hands that value, together with
 * the session, to a CheckoutListener and returns Unit. CardTokenSource.loadResult wraps whatever
 * load returns in a CardTokenResult without inspecting it, so a failure shows only if load itself
 * throws.
 */
package unnamed

/** Told when a checkout session is read. */
fun interface CheckoutListener {
    fun onSession(session: CheckoutSession, key: Any?)
}

/** Reads a session's public key (kind 0). */
class SessionReader(val session: CheckoutSession, kind: Int) : () -> Any? {
    override fun invoke(): Any? = session.key
}

/** Hands the session and what was read from it to the listener. */
class ListenerSessionTask(val listener: CheckoutListener, val session: CheckoutSession, completion: Any?, kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        listener.onSession(session, value)
        return Unit
    }
}

/** Where a card token comes from. */
interface CardTokenSource {
    suspend fun load(retry: Boolean): Any?

    fun errorSource(): ResultError

    companion object {
        @JvmStatic
        suspend fun loadResult(source: CardTokenSource, retry: Boolean): CardTokenResult = CardTokenResult(source.load(retry))
    }
}

open class CardTokenResult(value: Any?)

class CardTokenFailure(error: Throwable, code: String) : CardTokenResult(null)

class FlaggedResult(result: CardTokenResult, flag: Boolean)
