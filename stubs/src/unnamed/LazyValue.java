// Stand-in for Kotlin's Lazy under this source's name.
package unnamed;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
