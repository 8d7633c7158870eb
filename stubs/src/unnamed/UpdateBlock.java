// Stand-in for Compose UI's node property setter, as NodeUpdates hands it out.
package unnamed;

public interface UpdateBlock extends NodeSetter {
}
