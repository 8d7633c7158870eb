/*
 * reportFragmentReuse builds a violation message, logs it at debug level when FragmentStack allows
 * level 3, and then walks the fragment's parents through runPendingChecks, which returns
 * DEFAULT_RESULT for every input.
 */
package unnamed;

import android.util.Log;

public abstract class FragmentStrictMode {
    public static final StrictPolicy DEFAULT_RESULT = StrictPolicy.DEFAULT;

    /**
     * Follows parentFragment links until null, calling parentManager on each added fragment.
     */
    public static StrictPolicy runPendingChecks(HostedFragment fragment) {
        while (true) {
            if (fragment != null) {
                if (fragment.isAdded()) {
                    fragment.parentManager();
                }

                fragment = fragment.parentFragment;
                continue;
            }

            return DEFAULT_RESULT;
        }
    }

    public static final void reportFragmentReuse(HostedFragment fragment, String oldFragmentId) {
        // These getClass calls act as null checks: a null fragment or id throws
        // NullPointerException before any logging.
        fragment.getClass();
        oldFragmentId.getClass();
        StringBuilder sb = new StringBuilder("Attempting to reuse fragment " + fragment + " with previous ID ");
        sb.append(oldFragmentId);
        logViolation(new StrictViolation(fragment, sb.toString()));
        runPendingChecks(fragment).getClass();
    }

    public static void logViolation(StrictViolation violation) {
        if (FragmentStack.isLoggable(3)) {
            Log.d("FragmentManager", "StrictMode violation in ".concat(violation.fragment.getClass().getName()), violation);
        }
    }
}
