// Stand-in for Compose UI's layout-node constructor function, under the name some callers use.
package unnamed;

public interface NodeFactory extends NodeConstructor {
}
