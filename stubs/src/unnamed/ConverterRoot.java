// Stand-in for the serialization setup's shared root builder.
package unnamed;

public final class ConverterRoot extends ConverterChain {
    public static final ConverterRoot INSTANCE = new ConverterRoot();
}
