/*
 * Builds converterFactory once, at class load, by chaining a ConverterEntry onto the shared
 * ConverterRoot instance.
 */
package unnamed;

public abstract class SerializationConfig {
    public static final ConverterChain converterFactory;

    static {
        CallAdapterEntry callConverterCallFactory = new CallAdapterEntry(10);
        ConverterRoot retrofitX = ConverterRoot.INSTANCE;
        Utils.chain(retrofitX, callConverterCallFactory);
        converterFactory = Utils.chain(retrofitX, new ConverterEntry());
    }
}
