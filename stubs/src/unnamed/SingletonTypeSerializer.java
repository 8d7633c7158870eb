// Stand-in for kotlinx.serialization's ObjectSerializer of one singleton instance.
package unnamed;

import java.lang.annotation.Annotation;

public final class SingletonTypeSerializer implements TypeSerializer {
    /**
     * Nothing is kept, unlike kotlinx.serialization's ObjectSerializer, which holds the instance
     * and name.
     */
    public SingletonTypeSerializer(String serialName, Object instance, Annotation[] annotations) {
    }
}
