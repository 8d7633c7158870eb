// Stand-in for Compose material3's anchored-draggable state of a sheet: anchors, offset, value, last velocity.
package unnamed

class SheetSession(var currentValue: SheetPosition) {
    /** The sheet's anchor offsets per position. */
    class Anchors(val positions: Map<SheetPosition, Float>)

    /** The last recorded drag velocity. */
    class Velocity(var value: Float) {
        fun current(): Float = value
    }

    var positions: Map<SheetPosition, Float> = emptyMap()
    var offset = Float.NaN
    val lastVelocity = Velocity(0f)

    fun anchors() = Anchors(positions)
}
