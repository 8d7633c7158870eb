// Stand-in for kotlinx.serialization's EnumSerializer: a serial name for an enum's values.
package unnamed;

public final class EnumTypeSerializer implements TypeSerializer {
    public final String serialName;
    public final Enum<?>[] values;

    public EnumTypeSerializer(String serialName, Enum<?>[] values) {
        this.serialName = serialName;
        this.values = values;
    }

    @Override
    public String serialName() {
        return serialName;
    }
}
