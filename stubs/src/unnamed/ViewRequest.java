// Stand-in for the Flutter embedding's PlatformViewCreationRequest, also holding where the view was moved.
package unnamed;

/**
 * Holds no creation params buffer, which Flutter's PlatformViewCreationRequest carries.
 */
public final class ViewRequest {
    public final int viewId;
    public final Object viewType;
    public double width;
    public double height;
    public double top;
    public double left;
    public int direction;

    public ViewRequest(int viewId, Object viewType, double width, double height, int direction) {
        this.viewId = viewId;
        this.viewType = viewType;
        this.width = width;
        this.height = height;
        this.direction = direction;
    }
}
