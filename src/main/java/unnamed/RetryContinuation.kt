package unnamed

class RetryContinuation(
    val owner: CardFormViewModel,
    val index: Int,
) : suspend LaunchScope.() -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // Passes the stored index to the view model's unsupported-checkout failure; the scope is unused.
        CardFormViewModel.failUnsupportedCheckout(owner, index)
    }
}
