// Stand-in for Retrofit's RequestBuilder: the request under construction that parameter writers fill.
package unnamed;

/**
 * Has none of Retrofit RequestBuilder's state or methods.
 */
public class WriteTarget {
}
