// Stand-in for Compose animation's TwoWayConverter between a value and its vector.
package unnamed

interface VectorConverter {
    fun toVector(value: Any?): Any?

    fun fromVector(vector: VelocityVector): Any?
}
