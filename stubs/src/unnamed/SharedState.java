// Stand-in for a process-wide shared state holder.
package unnamed;

public class SharedState {
}
