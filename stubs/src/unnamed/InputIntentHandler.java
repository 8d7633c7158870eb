// Stand-in for the Compose view's intent handler: intercept takes an event, handle gets the rest.
package unnamed;

public class InputIntentHandler {
    public boolean intercept(ComposeInputEvent event) {
        return false;
    }

    public void handle(ComposeInputEvent event) {
    }
}
