/*
 * Builder around a message type that holds an immutable default instance and a working instance,
 * which starts mutable and is frozen on build. ensureMutable copies a frozen instance into a fresh
 * mutable one, so it must run before any edit made after buildPartial. build adds an
 * initialization check on top of buildPartial.
 */
package unnamed;

public abstract class MessageBuilder implements BuilderContract, Cloneable {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    public MessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default is refused; otherwise the working instance is a new mutable one taken
        // from it.
        if (defaultInstance.isMutable()) {
            Failures.illegalArgument("Default instance must be immutable.");
            throw null;
        } else {
            this.instance = defaultInstance.newMutableInstance();
        }
    }

    public final MessageBuilder cloneBuilder() {
        MessageBuilder builder = defaultInstance.newBuilder();
        // The clone gets this builder's frozen instance, so both builders share that object until
        // one of them calls ensureMutable.
        builder.instance = buildPartial();

        return builder;
    }

    public static void mergeMessage(Object target, Object source) {
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.getClass();
        registry.schemaFor(target.getClass()).merge(target, source);
    }

    public final ProtoMessage build() {
        ProtoMessage message = buildPartial();
        message.getClass();

        // An incomplete message throws UninitializedMessageError instead of being returned.
        if (ProtoMessage.isInitialized(message, true)) {
            return message;
        } else {
            throw new UninitializedMessageError();
        }
    }

    public final void ensureMutable() {
        if (!instance.isMutable()) {
            ProtoMessage message = defaultInstance.newMutableInstance();
            // The frozen data is merged into a new mutable instance, and the frozen one is left
            // untouched.
            mergeMessage(message, instance);
            instance = message;
        }
    }

    public final ProtoMessage buildPartial() {
        ProtoMessage mutableMessage = instance;

        // Freezes through the type's schema, then marks the instance immutable and returns that
        // same object; later calls see it frozen and return it unchanged.
        if (mutableMessage.isMutable()) {
            mutableMessage.getClass();
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            registry.getClass();
            registry.schemaFor(mutableMessage.getClass()).freeze(mutableMessage);

            mutableMessage.markImmutable();

            return instance;
        } else {
            return mutableMessage;
        }
    }
}
