// Stand-in for AndroidX Emoji2's SpannableBuilder: an editable that knows which span class is its text watcher.
package unnamed;

import android.text.SpannableStringBuilder;

/**
 * Unlike Emoji2's SpannableBuilder, setSpan here does not wrap or track watcher spans.
 */
public final class WatcherSpannableBuilder extends SpannableStringBuilder {
    public final Class watcherClass;

    public WatcherSpannableBuilder(Class watcherClass, CharSequence source) {
        super(source);
        this.watcherClass = watcherClass;
    }
}
