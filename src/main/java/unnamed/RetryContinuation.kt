package unnamed

import kotlinx.coroutines.CoroutineScope

class RetryContinuation(
    val owner: CardFormViewModel,
    val index: Int,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the stored index to the view model's unsupported-checkout failure; the scope is unused.
        CardFormViewModel.failUnsupportedCheckout(owner, index)
    }
}
