// Stand-in for Kotlin's BooleanRef, under this source's short name.
package unnamed;

public final class j92 {
    public boolean e;
}
