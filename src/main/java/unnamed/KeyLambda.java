/*
 * A factory that builds a KeyConfiguration from the held value and never reads the scope or the
 * parameters.
 */
package unnamed;

/** A definition body over a captured value: the key configuration of the public key it holds. */
public final class KeyLambda implements Factory {
    public final Object value;

    public KeyLambda(int kind, Object value) {
        this.value = value;
    }

    @Override
    public Object create(Object scope, Object parameters) {
        // value must be a String or null; anything else throws ClassCastException.
        return new KeyConfiguration((String) value);
    }
}
