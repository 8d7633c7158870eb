// Stand-in for AndroidX Collection's SparseArrayCompat of a graph's destinations by id.
package unnamed;

import android.util.SparseArray;

public final class NodeArray extends SparseArray<Object> {
}
