// Stand-in for the Compose view's intent handler: i intercepts an event, b handles the rest, under this source's short name.
package unnamed;

public class jq1 {
    public boolean i(mt0 event) {
        return false;
    }

    public void b(mt0 event) {
    }
}
