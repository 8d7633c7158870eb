// Stand-in for protobuf-lite's message schema: merges, freezes and checks a message through its fields.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageSchema {
    public final List<Field> fields = new ArrayList<>();

    public MessageSchema(Class<?> type) {
        for (Class<?> c = type; c != null && c != ProtoMessage.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    /** Copies each field set in source (not null, zero, false or empty) into target; lists are appended. */
    public void merge(Object target, Object source) {
        try {
            for (Field field : fields) {
                Object value = field.get(source);
                if (value instanceof List) {
                    Object current = field.get(target);
                    List merged = current == null ? new ArrayList() : new ArrayList((List) current);
                    merged.addAll((List) value);
                    field.set(target, merged);
                } else if (value != null && !value.equals(defaultOf(field.getType())) && !"".equals(value)) {
                    field.set(target, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the message's lists read-only. */
    public void freeze(Object message) {
        try {
            for (Field field : fields) {
                Object value = field.get(message);
                if (value instanceof List) {
                    field.set(message, Collections.unmodifiableList((List) value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Marks a proto2 required field: unset while null. */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    public @interface Required {
    }

    /** False when a required field is unset or a nested message is not initialized. */
    public boolean isInitialized(Object message) {
        try {
            for (Field field : fields) {
                Object value = field.get(message);
                if (value == null && field.isAnnotationPresent(Required.class)) {
                    return false;
                }
                // Messages inside lists go unchecked in this stub, unlike protobuf-lite, which
                // also checks each repeated message element.
                if (value instanceof ProtoMessage && !ProtoMessage.isInitialized((ProtoMessage) value, false)) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object defaultOf(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return null;
    }
}
