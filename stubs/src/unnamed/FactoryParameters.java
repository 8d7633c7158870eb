// Stand-in for Koin's parameters holder: positional values handed to a definition.
package unnamed;

public final class FactoryParameters {
    public final Object[] values;

    public FactoryParameters(Object... values) {
        this.values = values;
    }

    /** The value at index, or null when there is none. */
    public Object elementAt(int index, Object type) {
        // A missing index gives null here, whereas Koin's elementAt throws
        // NoParameterFoundException.
        return index < values.length ? values[index] : null;
    }
}
