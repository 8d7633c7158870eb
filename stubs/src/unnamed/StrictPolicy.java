// Stand-in for AndroidX Fragment's FragmentStrictMode.Policy.
package unnamed;

public final class StrictPolicy {
    public static final StrictPolicy DEFAULT = new StrictPolicy();
}
