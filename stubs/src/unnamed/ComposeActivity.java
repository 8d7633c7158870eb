// Stand-in for AndroidX ComponentActivity (as Compose content hosts use it); the FragmentActivity stand-in holds its state.
package unnamed;

public class ComposeActivity extends HostActivity {
}
