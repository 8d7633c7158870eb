// Stand-in for a Compose listener whose holder keeps its registered entries in holder.entries.
package unnamed;

public final class ListenerOwner {
    public final Holder holder = new Holder();

    public static final class Holder {
        public final java.util.List entries = new java.util.ArrayList();
    }
}
