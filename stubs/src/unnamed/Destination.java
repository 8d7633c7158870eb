// Stand-in for AndroidX Navigation's NavDestination: id, route and parent graph.
package unnamed;

import android.net.Uri;

public class Destination {
    /** The destination's id and route. */
    public static final class Core {
        public final Destination owner;
        public int id;
        public String route;

        Core(Destination owner) {
            this.owner = owner;
        }

        public DestinationMatch matchRoute(String route) {
            // Only an exact string counts; Navigation also matches route patterns with argument
            // placeholders.
            return this.route != null && this.route.equals(route) ? new DestinationMatch(owner) : null;
        }
    }

    public final NavigatorRegistry navigatorProvider;
    public final Core impl = new Core(this);
    public NavGraph parent;

    public Destination(NavigatorRegistry navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    /** Matches a request whose uri is this destination's route link. */
    public DestinationMatch matchRequest(LinkRequest request) {
        if (impl.route == null || request.uri == null) {
            return null;
        }
        return Uri.parse("android-app://androidx.navigation/" + impl.route).equals(request.uri) ? new DestinationMatch(this) : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Destination && impl.id == ((Destination) other).impl.id
                && ObjectEquality.areEqual(impl.route, ((Destination) other).impl.route);
    }

    @Override
    public int hashCode() {
        return impl.id * 31 + (impl.route == null ? 0 : impl.route.hashCode());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(impl.id) + ")" + (impl.route == null ? "" : " route=" + impl.route);
    }
}
