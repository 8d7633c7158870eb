// Stand-in for the Compose runtime's CompositionLocal: a key with a default value.
package unnamed;

import kotlin.jvm.functions.Function0;

public class CompositionLocalRef {
    public final Function0<Object> defaultValue;

    public CompositionLocalRef(Function0<Object> defaultValue) {
        this.defaultValue = defaultValue;
    }
}
