// Stand-in for Gson's JsonReader under this source's name; tokens are numbered from 1 (10 is the end of the document).
package unnamed;

import java.io.IOException;
import java.io.Reader;

import com.google.gson.stream.JsonReader;

public final class JsonTokenReader extends JsonReader {
    public JsonTokenReader(Reader reader) {
        super(reader);
    }

    public int peekToken() throws IOException {
        return peek().ordinal() + 1;
    }
}
