// Stand-in for Retrofit's fatal-error rethrow helper (Utils.throwIfFatal).
package unnamed;

public final class Exceptions {
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /** Kotlin's failure for an element in a collection that can hold none. */
    public static RuntimeException tooManyElements(java.util.Iterator iterator) {
        return new IllegalStateException("Unexpected element " + iterator.next());
    }
}
