// Stand-in for Compose UI's platform typeface resolver.
package unnamed;

import android.graphics.Typeface;

public interface TypefaceResolver {
    Typeface getTypeface(int style, FontWeightValue fontWeight);

    Typeface resolveFont(FontFamilyName family, FontWeightValue weight, int variations);
}
