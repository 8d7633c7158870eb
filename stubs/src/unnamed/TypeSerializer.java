// Stand-in for kotlinx.serialization's KSerializer, as far as callers name it.
package unnamed;

public interface TypeSerializer {
}
