package unnamed

class RetryContinuation(
    val owner: CardFormViewModel,
    val index: Int,
) : suspend LaunchScope.() -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // Passes the stored index to the view model's retry; the scope is unused.
        CardFormViewModel.retry(owner, index)
    }
}
