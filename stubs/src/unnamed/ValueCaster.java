// Stand-in for a library's element cast function.
package unnamed;

public interface ValueCaster {
    Object cast(Object value);
}
