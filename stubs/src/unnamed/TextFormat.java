// Stand-in for Compose UI's text style of a laid-out text.
package unnamed;

public interface TextFormat {
}
