// Stand-in for Kotlin's one-argument function type, under this source's short name.
package unnamed;

public interface ot0 {
    Object h(Object value);
}
