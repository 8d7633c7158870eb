/*
 * One pending pair of callbacks for the open checkout, held in global mutable fields that the
 * opener sets and finish consumes.
 */
package unnamed

/** Where the open checkout reports its outcome and its dismissal; each is cleared once used. */
object CheckoutCallbacks {
    @JvmField
    var onResult: ((Any?) -> Unit)? = null

    @JvmField
    var onDismiss: (() -> Unit)? = null

    /** Taken and cleared before answering, so a checkout opened on the answer keeps its own callbacks. */
    @JvmStatic
    fun finish(outcome: Any?) {
        val dismiss = onDismiss
        val result = onResult
        onResult = null
        onDismiss = null
        // Dismissal runs before the result. A second finish with no new callbacks invokes nothing,
        // because both fields are already null.
        dismiss?.invoke()
        result?.invoke(outcome)
    }
}
