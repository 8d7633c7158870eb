// Stand-in for Compose UI's ContentScale.
package unnamed;

public interface ScaleStrategy {
    long computeScale(long srcSize, long dstSize);
}
