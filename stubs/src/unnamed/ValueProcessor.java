// Stand-in for a value processor as the bridge implements it.
package unnamed;

public interface ValueProcessor {
    Object process(ProcessContext context, Object value);
}
