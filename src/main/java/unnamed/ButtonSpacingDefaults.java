/*
 * Holds seven button spacing dimensions as an immutable value: large and medium horizontal
 * spacing, large and medium height, large and medium icon spacing, and a focus padding. Values are
 * set once through the constructor and exposed as public final fields. toString, equals and
 * hashCode each visit the fields in the same declared order, passing each value through the Dp
 * helpers for text and comparison.
 */
package unnamed;

public final class ButtonSpacingDefaults {
    public final float horizontalLarge;
    public final float horizontalMedium;
    public final float heightLarge;
    public final float heightMedium;
    public final float iconSpacingLarge;
    public final float iconSpacingMedium;
    public final float focusPadding;
    /**
     * Arguments map one to one onto the fields in the same order; no range or sign check is made,
     * so negative or NaN values are stored as given.
     */
    public ButtonSpacingDefaults(float horizontalLarge, float horizontalMedium, float heightLarge, float heightMedium, float iconSpacingLarge, float iconSpacingMedium, float focusPadding) {
        this.horizontalLarge = horizontalLarge;
        this.horizontalMedium = horizontalMedium;
        this.heightLarge = heightLarge;
        this.heightMedium = heightMedium;
        this.iconSpacingLarge = iconSpacingLarge;
        this.iconSpacingMedium = iconSpacingMedium;
        this.focusPadding = focusPadding;
    }
    @Override
    public String toString() {
        return "MPButtonSpacingDefaults(horizontalLarge=" + Dp.text(this.horizontalLarge) + ", horizontalMedium=" + Dp.text(this.horizontalMedium) + ", heightLarge=" + Dp.text(this.heightLarge) + ", heightMedium=" + Dp.text(this.heightMedium) + ", iconSpacingLarge=" + Dp.text(this.iconSpacingLarge) + ", iconSpacingMedium=" + Dp.text(this.iconSpacingMedium) + ", focusPadding=" + Dp.text(this.focusPadding) + ")";
    }
    @Override
    public int hashCode() {
        // Seeds the hash with the first field's Float hash times 31, then folds the next five
        // fields through HashCodes.mix with the running result; focusPadding's Float hash is added
        // last with no further mixing.
        int result = Float.hashCode(this.horizontalLarge) * 31;
        result = HashCodes.mix(this.horizontalMedium, result);
        result = HashCodes.mix(this.heightLarge, result);
        result = HashCodes.mix(this.heightMedium, result);
        result = HashCodes.mix(this.iconSpacingLarge, result);
        result = HashCodes.mix(this.iconSpacingMedium, result);
        return Float.hashCode(this.focusPadding) + result;
    }
    @Override
    public boolean equals(Object other) {
        // Identity returns true before any field is read; a null or non-ButtonSpacingDefaults
        // argument fails the instanceof test and gives false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonSpacingDefaults)) {
            return false;
        }
        // Each field is compared with Dp.equal in declared order, and the first mismatch returns
        // false, so later fields are never checked.
        if (!Dp.equal(this.horizontalLarge, ((ButtonSpacingDefaults) other).horizontalLarge)) {
            return false;
        }
        if (!Dp.equal(this.horizontalMedium, ((ButtonSpacingDefaults) other).horizontalMedium)) {
            return false;
        }
        if (!Dp.equal(this.heightLarge, ((ButtonSpacingDefaults) other).heightLarge)) {
            return false;
        }
        if (!Dp.equal(this.heightMedium, ((ButtonSpacingDefaults) other).heightMedium)) {
            return false;
        }
        if (!Dp.equal(this.iconSpacingLarge, ((ButtonSpacingDefaults) other).iconSpacingLarge)) {
            return false;
        }
        if (!Dp.equal(this.iconSpacingMedium, ((ButtonSpacingDefaults) other).iconSpacingMedium)) {
            return false;
        }
        // Once the six earlier fields have all matched, focusPadding alone decides the result.
        if (Dp.equal(this.focusPadding, ((ButtonSpacingDefaults) other).focusPadding)) {
            return true;
        }
        return false;
    }
}
