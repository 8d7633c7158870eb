// Stand-in for Compose text's layout result; the stand-in does no text layout.
package unnamed;

public interface LayoutResult {
    long offsetAt(int position);
}
