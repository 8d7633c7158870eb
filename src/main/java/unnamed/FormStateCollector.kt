/*
 * On each store signal it runs the saver on the holder's prefs, cast to MutablePrefs, and ignores
 * the owner and the signal.
 */
package unnamed

class FormStateCollector(val flowOwner: PrefsHolder, val saver: SaveSessionTask) : suspend (StoreOwner, StoreSignal) -> Unit {
    override suspend fun invoke(owner: StoreOwner, signal: StoreSignal) {
        saver.invoke(flowOwner.prefs as MutablePrefs)
    }
}
