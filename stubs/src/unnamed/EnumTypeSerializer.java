// Stand-in for kotlinx.serialization's EnumSerializer of an enum's values.
package unnamed;

public final class EnumTypeSerializer implements TypeSerializer {
    /**
     * Ignores both arguments, while kotlinx.serialization's EnumSerializer builds its descriptor
     * from the name and values.
     */
    public EnumTypeSerializer(String serialName, Enum<?>[] values) {
    }
}
