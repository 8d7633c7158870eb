// Stand-in for Compose animation's AnimationVector1D.
package unnamed;

/**
 * No equals here, unlike Compose's value-based equality.
 */
public final class FloatVector {
    public float value;

    public FloatVector(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AnimationVector1D: value = " + value;
    }
}
