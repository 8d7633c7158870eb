// Stand-in for Kotlin's Pair, under this source's short name.
package unnamed;

public final class iz1 {
    public final Object e;
    public final Object f;

    public iz1(Object first, Object second) {
        this.e = first;
        this.f = second;
    }
}
