// Stand-in for the context a value processor runs in.
package unnamed;

public class ProcessContext {
}
