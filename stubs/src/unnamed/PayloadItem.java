// Stand-in for the element type a library's list function casts to.
package unnamed;

public interface PayloadItem {
}
