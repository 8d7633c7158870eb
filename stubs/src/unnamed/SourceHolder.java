// Stand-in for the library's base pairing a value source with the dispatcher it runs on.
package unnamed;

public abstract class SourceHolder {
    public abstract TaskDispatcher getDispatcher();

    public abstract ValueSource getSource();
}
