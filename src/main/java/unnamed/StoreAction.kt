/*
 * A coroutine body that applies its SaveSessionTask as one edit of that task's store's dataStore.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs a save as one edit of the store's preferences. */
class StoreAction(kind: Int, val saver: SaveSessionTask) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = saver.store.dataStore.edit(saver)
}
