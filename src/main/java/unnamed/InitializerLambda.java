package unnamed;

/** A view model initializer whose body is chosen by kind. */
public final class InitializerLambda {
    public final int kind;

    public InitializerLambda(int kind) {
        this.kind = kind;
    }
}
