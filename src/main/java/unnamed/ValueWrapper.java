/*
 * A message builder whose getValue returns its default instance cast to LiteMessage, and whose
 * clone delegates to cloneBuilder.
 */
package unnamed;

public final class ValueWrapper extends MessageBuilder implements MessageView {
    public ValueWrapper(LiteMessage message) {
        super(message);
    }

    @Override
    public LiteMessage getValue() {
        return (LiteMessage) defaultInstance;
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }
}
