// Stand-in for the helper that builds the exception thrown for an element of a type never created, under this source's short name.
package unnamed;

import java.util.Iterator;

public final class xf {
    public static RuntimeException h(Iterator iterator) {
        return new ClassCastException(String.valueOf(iterator.next()));
    }
}
