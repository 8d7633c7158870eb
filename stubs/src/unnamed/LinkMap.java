// Stand-in for kotlinx.collections.immutable's persistent hash map: a root node and a size; put returns a new map.
package unnamed;

public final class LinkMap {
    public static final LinkMap EMPTY = new LinkMap(new TrieNode(new java.util.HashMap<>()), 0);

    public final TrieNode root;
    public final int size;

    public LinkMap(TrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    public Object get(Object key) {
        return root.entries.get(key);
    }

    public LinkMap put(Object key, Object value) {
        java.util.HashMap<Object, Object> copy = new java.util.HashMap<>(root.entries);
        boolean added = !copy.containsKey(key);
        copy.put(key, value);
        return new LinkMap(new TrieNode(copy), added ? size + 1 : size);
    }
}
