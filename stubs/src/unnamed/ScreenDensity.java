// Stand-in for Compose UI's Density: dp, sp and px conversions from density and font scale.
package unnamed;

public interface ScreenDensity {
    float density();

    float fontScale();

    default float dpToPx(float dp) {
        return dp * density();
    }

    default int dpRoundToPx(float dp) {
        return Math.round(dpToPx(dp));
    }

    default float intToDp(int px) {
        return px / density();
    }

    default float floatToDp(float px) {
        return px / density();
    }

    /** A text unit packs its unit in the high 32 bits (1 sp) and its value's float bits in the low 32. */
    default float textUnitToDp(long textUnit) {
        // The unit bits go unchecked and scaling is linear, where Compose rejects non-sp units and
        // may scale large fonts non-linearly.
        return Float.intBitsToFloat((int) textUnit) * fontScale();
    }

    default float textUnitToPx(long textUnit) {
        return dpToPx(textUnitToDp(textUnit));
    }

    default long dpToSp(float dp) {
        return (1L << 32) | (Float.floatToRawIntBits(dp / fontScale()) & 0xFFFFFFFFL);
    }

    default long floatToSp(float px) {
        return dpToSp(floatToDp(px));
    }

    default long dpSizeToSize(long dpSize) {
        return PackedOffsets.pack(dpToPx(PackedSizes.width(dpSize)), dpToPx(PackedSizes.height(dpSize)));
    }

    default long sizeToDpSize(long size) {
        return PackedOffsets.pack(floatToDp(PackedSizes.width(size)), floatToDp(PackedSizes.height(size)));
    }
}
