// Stand-in for Kotlin's Lambda base class, under the name some callers use.
package unnamed;

public abstract class LambdaBase extends ArityLambda {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
