// Stand-in for kotlinx-coroutines' builders (launch with default arguments) and Compose's key codes, under this source's short name.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class k72 {
    /** Compose's Key for an android.view.KeyEvent key code. */
    public static long h(int keyCode) {
        return keyCode;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job D(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
