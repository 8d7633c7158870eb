// Stand-in for AndroidX's ViewTreeLifecycleOwner: the lifecycle owner tagged on a view or its nearest ancestor.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import br.net.beldavel.mercado_cliente.R;

public final class ViewTreeLifecycleOwner {
    public static LifecycleProvider get(View view) {
        while (view != null) {
            Object owner = view.getTag(R.id.view_tree_lifecycle_owner);
            if (owner instanceof LifecycleProvider) {
                return (LifecycleProvider) owner;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
