// Stand-in for Kotlin's DropTakeSequence interface: a sequence that folds a further drop(n).
package unnamed;

public interface Droppable {
    ElementSequence drop(int n);
}
