// Stand-in for a Compose input event handed to the view's intent handler.
package unnamed;

public class ComposeInputEvent {
}
