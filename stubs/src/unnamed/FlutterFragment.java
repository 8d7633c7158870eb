// Stand-in for the Flutter embedding's FlutterFragment: whether it has attached its engine.
package unnamed;

public class FlutterFragment extends HostedFragment {
    public final Config config = new Config();

    public static final class Config {
        public boolean attached;
    }
}
