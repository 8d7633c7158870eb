// Stand-in for Kotlin's Lambda base class (fixed arity).
package unnamed;

public abstract class ArityLambda implements FunctionBase {
    public final int arity;

    protected ArityLambda(int arity) {
        this.arity = arity;
    }
}
