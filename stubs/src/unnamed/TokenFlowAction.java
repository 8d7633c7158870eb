// Stand-in for Compose foundation's scroll block (ScrollScope.() -> Unit).
package unnamed;

public interface TokenFlowAction {
}
