// Stand-in for Compose animation's TargetBasedAnimation: a linear run from the initial to the target value.
package unnamed

class MotionSpec(val converter: VectorConverter, val initialValue: Any?, val targetValue: Any?, val durationMillis: Long) {
    private val from get() = (converter.toVector(initialValue) as VelocityVector).values
    private val to get() = (converter.toVector(targetValue) as VelocityVector).values

    fun valueAt(playTimeMillis: Long): Any? {
        val fraction = if (durationMillis <= 0L) 1f else (playTimeMillis.toFloat() / durationMillis).coerceIn(0f, 1f)
        val start = from
        val end = to
        return converter.fromVector(VelocityVector(FloatArray(start.size) { start[it] + (end[it] - start[it]) * fraction }))
    }

    /** Units per second while running, zero once the duration is over. */
    fun velocityAt(playTimeMillis: Long): VelocityVector {
        val start = from
        val end = to
        val running = playTimeMillis < durationMillis
        return VelocityVector(FloatArray(start.size) { if (running) (end[it] - start[it]) * 1000f / durationMillis else 0f })
    }
}
