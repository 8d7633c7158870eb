// Stand-in for AndroidX's FragmentController: holds the activity's fragment host callbacks.
package unnamed;

public final class HostHolder {
    public final ValueWriter delegate;

    public HostHolder(ValueWriter delegate) {
        this.delegate = delegate;
    }
}
