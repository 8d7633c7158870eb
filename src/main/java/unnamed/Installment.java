/*
 * Serializable singleton with no fields: every Installment equals any other, hashes to a fixed
 * constant and prints its name.
 */
package unnamed;

@Serializable
public final class Installment {

    public static final LazyValue serializerHolder$delegate;

    static {
        ProviderFactory factory = new ProviderFactory(1);
        // The serializer is built by ProviderFactory and created lazily through
        // ObjectEquality.lazy when serializer() first reads it.
        serializerHolder$delegate = ObjectEquality.lazy(LazyMode.PUBLICATION, factory);
    }

    public static final Installment INSTANCE = new Installment();

    public TypeSerializer serializer() {
        return (TypeSerializer)serializerHolder$delegate.getValue();
    }

    @Override
    public String toString() {
        return "Installment";
    }

    @Override
    public int hashCode() {
        return 2069530744;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Installment)) {
            return false;
        }
        return true;
    }
}
