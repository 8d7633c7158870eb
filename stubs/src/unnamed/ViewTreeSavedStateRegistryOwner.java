// Stand-in for AndroidX's ViewTreeSavedStateRegistryOwner: the saved state owner tagged on a view or its nearest ancestor.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import br.net.beldavel.mercado_cliente.R;

public final class ViewTreeSavedStateRegistryOwner {
    public static StateOwner get(View view) {
        while (view != null) {
            Object owner = view.getTag(R.id.view_tree_saved_state_registry_owner);
            if (owner instanceof StateOwner) {
                return (StateOwner) owner;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
