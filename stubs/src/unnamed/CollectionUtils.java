// Stand-in for Kotlin's collection extension functions.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static Comparable maxOrNull(Iterable iterable) {
        return CollectionsKt.maxOrNull((Iterable<Comparable>) iterable);
    }

    public static Object last(java.util.List list) {
        return CollectionsKt.last(list);
    }

    public static java.util.List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static Object firstOrNull(java.util.List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** joinToString; bits 0-2 of mask left set take the default separator ", ", prefix "" and postfix "". */
    public static String joinToText(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        // Limit and truncated take no arguments here and stay at Kotlin's defaults, -1 and "...",
        // whereas joinToString lets callers set both.
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : (kotlin.jvm.functions.Function1) transform);
    }
}
