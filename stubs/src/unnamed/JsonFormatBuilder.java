// Stand-in for kotlinx.serialization's Json { } builder; Gson already skips unknown keys and leaves absent values at their defaults.
package unnamed;

public final class JsonFormatBuilder {
    public boolean ignoreUnknownKeys;
    public boolean coerceInputValues;

    public JsonFormat build() {
        return new JsonFormat();
    }
}
