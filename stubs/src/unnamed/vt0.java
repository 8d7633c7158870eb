// Stand-in for Kotlin's function-reference base class (a reference bound to a receiver), under this source's short name.
package unnamed;

public abstract class vt0 {
    /** The bound receiver. */
    public final Object f;

    public vt0(int arity, Object receiver, Class owner, String name, String signature, int flags, int modifiers) {
        this.f = receiver;
    }
}
