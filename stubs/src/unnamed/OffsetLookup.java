// Stand-in for Compose text's offset lookup over a held layout result.
package unnamed;

public interface OffsetLookup {
    long getOffsetFor(Holder holder, int position);
}
