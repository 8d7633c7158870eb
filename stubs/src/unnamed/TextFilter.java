// Stand-in for a text library's name filter.
package unnamed;

public interface TextFilter {
    boolean isSupported(CharSequence name);
}
