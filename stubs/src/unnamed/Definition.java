// Stand-in for a Koin-style bean definition: type, qualifier and the body that builds it.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class Definition {
    public final Object type;
    public final Object qualifier;
    public final Factory body;

    /**
     * Scope qualifier and kind are dropped; Koin's index key also carries the scope.
     */
    public Definition(Object scopeQualifier, Object type, Object qualifier, Factory body, DefinitionKind kind) {
        this.type = type;
        this.qualifier = qualifier;
        this.body = body;
    }

    public String key() {
        return key(type, qualifier);
    }

    static String key(Object type, Object qualifier) {
        Class<?> c = type instanceof KClass ? JvmClassMappingKt.getJavaClass((KClass<?>) type) : (Class<?>) type;
        return c.getName() + ":" + (qualifier == null ? "" : qualifier.toString());
    }
}
