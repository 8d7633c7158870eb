/*
 * Builds the editables for text input: a WatcherSpannableBuilder carrying spanClass when that
 * static is set, and the platform's default editable otherwise.
 */
package unnamed;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {

    public static Class spanClass;
    public static volatile CustomEditableFactory sharedInstance = null;

    public static final Object lock = new Object();

    @Override
    public Editable newEditable(CharSequence source) {
        Class spanClass = CustomEditableFactory.spanClass;
        if (spanClass != null) {
            return new WatcherSpannableBuilder(spanClass, source);
        }
        return super.newEditable(source);
    }
}
