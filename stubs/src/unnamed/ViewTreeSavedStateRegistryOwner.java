// Stand-in for AndroidX's ViewTreeSavedStateRegistryOwner: the saved state owner tagged on a view or its nearest ancestor.
package unnamed;

import android.view.View;

import br.net.beldavel.mercado_cliente.R;

public final class ViewTreeSavedStateRegistryOwner {
    public static StateOwner get(View view) {
        return (StateOwner) ViewTreeLifecycleOwner.find(view, R.id.view_tree_saved_state_registry_owner);
    }
}
