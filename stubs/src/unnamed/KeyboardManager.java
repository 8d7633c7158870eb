// Stand-in for the Flutter embedding's KeyboardManager: its key responders, the key-state one first.
package unnamed;

public final class KeyboardManager {
    public final KeyResponder[] responders;

    public KeyboardManager(KeyResponder... responders) {
        this.responders = responders;
    }
}
