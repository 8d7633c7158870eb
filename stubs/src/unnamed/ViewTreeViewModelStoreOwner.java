// Stand-in for AndroidX's ViewTreeViewModelStoreOwner: the view model store owner tagged on a view or its nearest ancestor.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import br.net.beldavel.mercado_cliente.R;

public final class ViewTreeViewModelStoreOwner {
    public static StoreOwner get(View view) {
        while (view != null) {
            Object owner = view.getTag(R.id.view_tree_view_model_store_owner);
            if (owner instanceof StoreOwner) {
                return (StoreOwner) owner;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
