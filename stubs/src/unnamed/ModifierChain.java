// Stand-in for Compose UI's Modifier: an ordered list of elements; nothing is laid out or drawn.
package unnamed;

import java.util.ArrayList;

public class ModifierChain {
    /** A recorded modifier element: what it is and the value it was given. */
    public static final class Element {
        public final String name;
        public final Object value;

        public Element(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }

    public final ArrayList<Object> elements = new ArrayList<>();

    /**
     * Always appends, even the empty Modifier, which Compose's then skips by returning this.
     */
    public UiModifier then(Object element) {
        UiModifier chain = new UiModifier();
        chain.elements.addAll(elements);
        chain.elements.add(element);
        return chain;
    }
}
