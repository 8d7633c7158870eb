// Stand-in for Compose UI's packed value classes (IntOffset, Offset) as animation targets.
package unnamed

data class PackedValue(val packed: Long)
