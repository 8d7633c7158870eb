// Stand-in for the Flutter embedding's BinaryMessenger, under the name the app's activity uses.
package unnamed;

public interface BinaryMessenger extends Messenger {
}
