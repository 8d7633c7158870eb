// Stand-in for a Compose task that is told of the failure that ended it, under this source's short name.
package unnamed;

public class o51 {
    public void l(Throwable throwable) {
    }
}
