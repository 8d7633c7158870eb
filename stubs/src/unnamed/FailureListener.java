// Stand-in for a Compose task that is told of the failure that ended it.
package unnamed;

public class FailureListener {
    public void onFailure(Throwable throwable) {
    }
}
