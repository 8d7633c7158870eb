package unnamed;

import java.lang.reflect.Array;

/**
 * Writes each element of an iterable or array value with a delegated writer.
 */
public final class CollectionWriter extends ValueWriter {
    // The delegated/underlying writer
    public final ValueWriter delegate;
    // The mode of the writer: 0 = Iterable, anything else = array
    public final int mode;

    /**
     * Writes each element of an {@link Iterable} (mode 0) or of an array (other modes) with the delegated writer.
     *
     * @param value The iterable or array to write; null writes nothing
     * @param target The target to [delegate] the writing process to
     */
    @Override
    public void write(final WriteTarget target, final Object value) {
        // Any nonzero mode takes the array path, where a value that is not an array makes
        // Array.getLength throw IllegalArgumentException. Elements reach the delegate in iteration
        // or index order, and null elements are passed on as well.
        switch (mode) {
            case 0: { // Iterable
                @SuppressWarnings("unchecked")
                final Iterable<Object> iterableValue = (Iterable<Object>) value;
                if (iterableValue != null) {
                    for (final Object v : iterableValue) {
                        delegate.write(target, v);
                    }
                }
                break;
            }
            default: { // Array
                if (value != null) {
                    final int length = Array.getLength(value);
                    for (int i = 0; i < length; i++) {
                        delegate.write(target, Array.get(value, i));
                    }
                }
            }
        }
    }

    /**
     * @param delegate The delegated/underlying writer to delegate the writing process to
     * @param mode 0 for iterables, anything else for arrays
     */
    public CollectionWriter(final ValueWriter delegate, final int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }
}
