// Stand-in for Compose foundation's text-field state a handwriting gesture reads.
package unnamed;

public interface GestureTextState {
}
