package unnamed

/** Where the open checkout reports its outcome and its dismissal; each is cleared once used. */
object CheckoutCallbacks {
    @JvmField
    var onResult: ((Any?) -> Unit)? = null

    @JvmField
    var onDismiss: (() -> Unit)? = null
}
