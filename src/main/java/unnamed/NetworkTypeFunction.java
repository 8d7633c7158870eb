/*
 * Function-reference object around ValueWriter.checkNetworkType: map casts its argument to
 * Context, null-checks it through getClass and returns the resulting network type.
 * CHECK_NETWORK_TYPE is a shared instance with arity 1.
 */
package unnamed;

import android.content.Context;

public final class NetworkTypeFunction extends FunctionRef implements Mapper {
    public static final NetworkTypeFunction CHECK_NETWORK_TYPE = new NetworkTypeFunction(1, ValueWriter.class, "checkNetworkType", "checkNetworkType(Landroid/content/Context;)Lcom/mercadopago/sdk/android/core/utils/NetworkType;", 1);

    @Override
    public final Object map(Object argument) {
        Context context = (Context) argument;
        context.getClass();
        return ValueWriter.checkNetworkType(context);
    }

    public NetworkTypeFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
