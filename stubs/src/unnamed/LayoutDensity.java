// Stand-in for Compose UI's Density as nested-scroll callers pass it.
package unnamed;

public interface LayoutDensity {
}
