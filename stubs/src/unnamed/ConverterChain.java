// Stand-in for the serialization setup's builder: the ordered call-adapter and converter entries.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ConverterChain {
    public final List<Object> entries = new ArrayList<>();
}
