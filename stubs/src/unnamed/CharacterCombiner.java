// Stand-in for the Flutter embedding's combining-character helper: folds a dead key into the next character.
package unnamed;

import android.view.KeyCharacterMap;

public final class CharacterCombiner {
    private int pendingAccent;

    public Character combine(int codePoint) {
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            // A second dead key replaces the pending one here; Flutter combines the two with
            // getDeadChar.
            pendingAccent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            return (char) pendingAccent;
        }
        if (pendingAccent != 0) {
            int combined = KeyCharacterMap.getDeadChar(pendingAccent, codePoint);
            pendingAccent = 0;
            if (combined > 0) {
                return (char) combined;
            }
        }
        return (char) codePoint;
    }
}
