// Stand-in for Kotlin's no-argument function type, as this source's factories implement it.
package unnamed;

public interface Producer {
    Object create();
}
