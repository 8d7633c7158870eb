// Stand-in for Gson's TypeAdapter as its converter uses it: reads one value.
package unnamed;

import java.io.IOException;

public interface TypeReader<T> {
    T read(JsonTokenReader reader) throws IOException;
}
