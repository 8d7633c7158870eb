// Stand-in for AndroidX lifecycle's viewModelScope accessor, under this source's short name.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ro {
    public static CoroutineScope w(BaseViewModel viewModel) {
        return viewModel.scope();
    }
}
