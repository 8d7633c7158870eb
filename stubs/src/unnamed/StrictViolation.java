// Stand-in for AndroidX Fragment's strict-mode Violation.
package unnamed;

public class StrictViolation extends RuntimeException {
    public final HostedFragment fragment;

    public StrictViolation(HostedFragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
