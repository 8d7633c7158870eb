// Stand-in for the serialization setup's converter factory entry.
package unnamed;

public final class ConverterEntry {
}
