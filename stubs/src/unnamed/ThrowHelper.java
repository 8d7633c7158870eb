// Stand-in for Kotlin's first() on an empty list.
package unnamed;

import java.util.NoSuchElementException;

public final class ThrowHelper {
    public static void failUnexpected() {
        throw new NoSuchElementException("List is empty.");
    }
}
