/*
 * Immutable record of one request: kind, path and body are fixed at construction and exposed as
 * public final fields.
 */
package unnamed;

/** A request the checkout session sends: kind 2 is a track of the event at path with its body. */
public final class ApiRequest {
    public final int kind;
    public final String path;
    public final Object body;

    public ApiRequest(int kind, String path, Object body) {
        this.kind = kind;
        this.path = path;
        this.body = body;
    }
}
