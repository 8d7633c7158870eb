// Stand-in for AndroidX Navigation's NavHostController: its controller state and deep-link flag.
package unnamed;

public class NavHostHandle {
    public final NavControllerCore impl;
    public boolean deepLinkHandled;

    public NavHostHandle(NavigatorRegistry navigatorProvider) {
        impl = new NavControllerCore(navigatorProvider);
    }
}
