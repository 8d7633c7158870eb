// Stand-in for Compose material3 internal helpers: runs a task with a read value; settles a sheet at an anchor.
package androidx.compose.material3.internal

object AnchoredDraggable {
    @JvmStatic
    suspend fun restartable(reader: () -> Any?, task: suspend (Any?) -> Any?): Any? = task(reader())

    /** Settles the sheet at the target anchor, keeping the velocity it was released with. */
    @JvmStatic
    fun snapTo(session: unnamed.SheetSession, target: unnamed.SheetPosition, velocity: Float) {
        session.lastVelocity.value = velocity
        session.currentValue = target
        session.positions[target]?.let { session.offset = it }
    }
}
