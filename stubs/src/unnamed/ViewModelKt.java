// Stand-in for AndroidX lifecycle's viewModelScope accessor, under its Kotlin file class name.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelKt {
    public static CoroutineScope getViewModelScope(BaseViewModel viewModel) {
        return viewModel.scope();
    }
}
