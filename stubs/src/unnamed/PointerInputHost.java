// Stand-in for Compose UI's suspending pointer-input node: size, owner, scope and pending handlers.
package unnamed;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

public abstract class PointerInputHost extends NodeBase implements ScreenDensity {
    public long size;
    public NodeOwners.Owner owner;
    public final ArrayList<Object> handlers = new ArrayList<>();

    public CoroutineScope nodeScope() {
        return coroutineScope();
    }
}
