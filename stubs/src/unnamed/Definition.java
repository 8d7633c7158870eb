// Stand-in for a Koin-style bean definition: scope, type, qualifier, the body that builds it, and its kind.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class Definition {
    public final Object scopeQualifier;
    public final Object type;
    public final Object qualifier;
    public final Factory body;
    public final DefinitionKind kind;
    public boolean createdAtStart;

    public Definition(Object scopeQualifier, Object type, Object qualifier, Factory body, DefinitionKind kind) {
        this.scopeQualifier = scopeQualifier;
        this.type = type;
        this.qualifier = qualifier;
        this.body = body;
        this.kind = kind;
    }

    public String key() {
        return key(type, qualifier);
    }

    static String key(Object type, Object qualifier) {
        Class<?> c = type instanceof KClass ? JvmClassMappingKt.getJavaClass((KClass<?>) type) : (Class<?>) type;
        return c.getName() + ":" + (qualifier == null ? "" : qualifier.toString());
    }
}
