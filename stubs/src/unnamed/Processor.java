// Stand-in for a value processor that a bridge forwards to.
package unnamed;

public interface Processor {
    Object process(ProcessContext context, Object value);
}
