// Stand-in for Gson's JsonIOException.
package unnamed;

public final class JsonIoException extends RuntimeException {
    public JsonIoException(String message) {
        super(message);
    }
}
