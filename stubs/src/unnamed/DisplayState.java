// Stand-in for the state a content slot's layer block reads.
package unnamed;

public interface DisplayState {
}
