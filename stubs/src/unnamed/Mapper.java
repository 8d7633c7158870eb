// Stand-in for Kotlin's one-argument function type (invoke named map).
package unnamed;

public interface Mapper {
    Object map(Object argument);
}
