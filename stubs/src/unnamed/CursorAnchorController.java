// Stand-in for Compose foundation's cursor-anchor-info controller.
package unnamed;

public interface CursorAnchorController {
}
