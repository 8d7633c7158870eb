// Stand-in for the Compose runtime's ComposableLambda: runs its block inside a group under its key.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Factory {
    public final int key;
    public final Function2<Object, Object, Object> block;

    public ComposableLambda(int key, Function2<Object, Object, Object> block, boolean tracked) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // Compose opens a restart group here, letting the block recompose alone.
        c.startReplaceGroup(key);
        Object result = block.invoke(composer, changed);
        c.end(false);
        return result;
    }
}
