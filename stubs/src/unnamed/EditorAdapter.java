// Stand-in for Compose foundation's text-field editor the handwriting gestures act on.
package unnamed;

public interface EditorAdapter {
}
