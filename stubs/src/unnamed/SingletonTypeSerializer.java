// Stand-in for kotlinx.serialization's ObjectSerializer: a serial name for one singleton instance.
package unnamed;

import java.lang.annotation.Annotation;

public final class SingletonTypeSerializer implements TypeSerializer {
    public final String serialName;
    public final Object instance;
    public final Annotation[] annotations;

    public SingletonTypeSerializer(String serialName, Object instance, Annotation[] annotations) {
        this.serialName = serialName;
        this.instance = instance;
        this.annotations = annotations;
    }

    @Override
    public String serialName() {
        return serialName;
    }
}
