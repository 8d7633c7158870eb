// Stand-in for Kotlin's exception-throwing helpers (error, require, NoSuchElement).
package unnamed;

import java.util.NoSuchElementException;

public final class Errors {
    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails with the message followed by the offending state. */
    public static void invalidState(Object state, String message) {
        throw new IllegalStateException(message + state);
    }

    /** Reports a value of a type the caller does not handle; the caller goes on. */
    public static void unexpectedType() {
        android.util.Log.w("Errors", "Unexpected type", new ClassCastException());
    }

    /** Reports an exhaustive branch that matched nothing; the caller ends with no result. */
    public static void unreachable() {
        // Only logs and returns, whereas Kotlin throws NoWhenBranchMatchedException when an
        // exhaustive when matches no branch.
        android.util.Log.w("Errors", "No branch matched", new IllegalStateException());
    }

    public static void invalidRegistration(Object key, String message) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException(message + " " + key);
    }
}
