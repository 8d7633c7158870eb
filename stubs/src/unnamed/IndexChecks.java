// Stand-in for Kotlin's list index checks (AbstractList.checkElementIndex / checkRangeIndexes).
package unnamed;

import java.util.List;

public final class IndexChecks {
    public static void checkElementIndex(int index, List list) {
        if (index < 0 || index >= list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
    }

    public static void checkRangeIndexes(List list, int fromIndex, int toIndex) {
        if (fromIndex < 0 || toIndex > list.size()) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + list.size());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static ModifierChain wrap(ModifierChain modifier, Object element) {
        return modifier.then(element);
    }

    /** The Compose stand-in has no composed modifier elements, so materializing leaves the chain as it is. */
    public static ModifierChain materialize(UiComposer composer, ModifierChain modifier) {
        return modifier;
    }

    /** The order a checkout pays, or null when it pays none. */
    public static String orderIdOf(CheckoutConfiguration configuration) {
        return configuration.purpose instanceof PaymentFlowConfig ? ((PaymentFlowConfig) configuration.purpose).order.orderId : null;
    }
}
