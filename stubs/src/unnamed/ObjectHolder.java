// Stand-in for Kotlin's Ref.ObjectRef: a mutable box for a captured variable.
package unnamed;

public final class ObjectHolder {
    public Object element;
}
