// Stand-in for a Compose input event handed to the view's intent handler, under this source's short name.
package unnamed;

public class mt0 {
}
