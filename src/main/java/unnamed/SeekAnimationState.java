/*
 * Mutable state for one seek animation: progress, spec, current value, start vector, initial
 * velocity and durations, all printed by toString. start begins as a zero vector; the other fields
 * keep Java defaults until assigned.
 */
package unnamed;

public final class SeekAnimationState {
    public long animationSpecDuration;
    public final FloatVector start = new FloatVector(0.0f);
    public FloatVector initialVelocity;
    public boolean isComplete;
    public VectorAnimationSpec animationSpec;
    public long progressNanos;
    public float value;
    public long durationNanos;

    @Override
    public final String toString() {
        return "progress nanos: " + this.progressNanos + ", animationSpec: " + this.animationSpec + ", isComplete: " + this.isComplete + ", value: " + this.value + ", start: " + this.start + ", initialVelocity: " + this.initialVelocity + ", durationNanos: " + this.durationNanos + ", animationSpecDuration: " + this.animationSpecDuration;
    }
}
