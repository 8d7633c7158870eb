// Stand-in for Kotlin's function-reference base class (a reference bound to a receiver), under this source's short name.
package unnamed;

public abstract class vt0 {
    public final int arity;
    /** The bound receiver. */
    public final Object f;
    public final Class owner;
    public final String name;
    public final String signature;

    public vt0(int arity, Object receiver, Class owner, String name, String signature, int flags, int modifiers) {
        this.arity = arity;
        this.f = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
