// Stand-in for AndroidX's ViewTreeLifecycleOwner: the lifecycle owner tagged on a view or its nearest ancestor.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import br.net.beldavel.mercado_cliente.R;

public final class ViewTreeLifecycleOwner {
    public static LifecycleProvider get(View view) {
        return (LifecycleProvider) find(view, R.id.view_tree_lifecycle_owner);
    }

    /** The tag under id on view or its nearest ancestor that has one. */
    static Object find(View view, int id) {
        while (view != null) {
            Object owner = view.getTag(id);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
