package unnamed

/** Told when a checkout session is read. */
fun interface CheckoutListener {
    fun onSession(session: CheckoutSession, key: Any?)
}

/** Reads a session's public key (kind 0). */
class SessionReader(val session: CheckoutSession, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = session.key
}

/** Hands the session and what was read from it to the listener. */
class ListenerSessionTask(val listener: CheckoutListener, val session: CheckoutSession, completion: Any?, val kind: Int) : suspend (Any?) -> Any? {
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

open class CardTokenResult(val value: Any?)

class CardTokenFailure(val error: Throwable, val code: String) : CardTokenResult(null)

class FlaggedResult(val result: CardTokenResult, val flag: Boolean)
