// Stand-in for kotlinx.collections.immutable's trie node, kept as one immutable map.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TrieNode {
    public final Map<Object, Object> entries;

    public TrieNode(Map<Object, Object> entries) {
        this.entries = entries;
    }

    /** The same node when key is absent, null when nothing is left, else a node without key. */
    public TrieNode remove(int hash, int shift, Object key) {
        // Hash and shift are ignored; the key is found by equality alone.
        if (!entries.containsKey(key)) {
            return this;
        }
        if (entries.size() == 1) {
            return null;
        }
        HashMap<Object, Object> copy = new HashMap<>(entries);
        copy.remove(key);
        return new TrieNode(copy);
    }
}
