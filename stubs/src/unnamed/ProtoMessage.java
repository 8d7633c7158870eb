// Stand-in for protobuf-lite's GeneratedMessageLite: a message that is mutable while built, then frozen.
package unnamed;

import java.lang.reflect.Constructor;

public abstract class ProtoMessage {
    public boolean mutable;

    public boolean isMutable() {
        return mutable;
    }

    public void markImmutable() {
        mutable = false;
    }

    /** A fresh, empty, mutable message of the same class. */
    public ProtoMessage newMutableInstance() {
        try {
            Constructor<? extends ProtoMessage> constructor = getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            ProtoMessage message = constructor.newInstance();
            message.mutable = true;
            return message;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + getClass().getName(), e);
        }
    }

    public abstract MessageBuilder newBuilder();

    /**
     * shouldMemoize is ignored and the schema is asked every call, where protobuf-lite can cache
     * the answer.
     */
    public static boolean isInitialized(ProtoMessage message, boolean shouldMemoize) {
        return SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
    }
}
