// Stand-in for Kotlin's collection-to-array helpers.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Collection;

import kotlin.jvm.internal.CollectionToArray;

public final class ArrayConversions {
    public static Object[] toObjectArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    /** Kotlin's partition of a checkout's methods: card types first, the others second. */
    public static PaymentMethods split(List methods) {
        List cardTypes = new ArrayList();
        List others = new ArrayList();
        if (methods != null) {
            for (Object method : methods) {
                (method instanceof CardType ? cardTypes : others).add(method);
            }
        }
        return new PaymentMethods(cardTypes, others);
    }
}
