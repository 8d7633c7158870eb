// Stand-in for Compose text's mapping of weight and style to an Android typeface style.
package unnamed;

import android.graphics.Typeface;

public final class TypefaceStyles {
    /** Style 1 is italic; a weight of 600 or more is bold. */
    public static int toAndroidStyle(int style, FontWeightValue weight) {
        boolean bold = weight.weight >= 600;
        boolean italic = style == 1;
        return bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}
