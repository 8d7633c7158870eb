// Stand-in for AndroidX lifecycle's ViewModel: holds the scope its coroutines run in.
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class BaseViewModel {
    CoroutineScope scope;

    synchronized CoroutineScope scope() {
        if (scope == null) {
            // This scope runs on Unconfined, unlike viewModelScope, which uses
            // Dispatchers.Main.immediate.
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getUnconfined()));
        }
        return scope;
    }
}
