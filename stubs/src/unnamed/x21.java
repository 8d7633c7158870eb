// Stand-in for a Compose listener whose holder keeps its registered entries in b.a, under this source's short name.
package unnamed;

public final class x21 {
    public final Holder b = new Holder();

    public static final class Holder {
        public final java.util.List a = new java.util.ArrayList();
    }
}
