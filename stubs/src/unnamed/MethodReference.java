// Stand-in for Kotlin's bound function references (FunctionReferenceImpl) with no arguments.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MethodReference extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 11:
                ((BackCallbackManager) getBoundReceiver()).updateEnabledCallbacks();
                break;
            default:
                throw new IllegalStateException("No function reference " + id);
        }
        return Unit.INSTANCE;
    }
}
