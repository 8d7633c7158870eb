// Stand-in for a library's lazily allocated shared scratch arrays.
package unnamed;

public final class SharedArrays {
    public static float[] floats;
}
