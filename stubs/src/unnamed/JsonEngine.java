// Stand-in for Gson's settings as its converter reads them: the strictness of its readers.
package unnamed;

import com.google.gson.Strictness;

public final class JsonEngine {
    public Strictness strictness;
}
