// Stand-in for AndroidX's ViewTreeViewModelStoreOwner: the view model store owner tagged on a view or its nearest ancestor.
package unnamed;

import android.view.View;

import br.net.beldavel.mercado_cliente.R;

public final class ViewTreeViewModelStoreOwner {
    public static StoreOwner get(View view) {
        return (StoreOwner) ViewTreeLifecycleOwner.find(view, R.id.view_tree_view_model_store_owner);
    }
}
