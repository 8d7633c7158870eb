// Stand-in for Compose animation's AnimationVector: the float components of an animated value.
package unnamed

class VelocityVector(val values: FloatArray) {
    fun reset() = values.fill(0f)
}
