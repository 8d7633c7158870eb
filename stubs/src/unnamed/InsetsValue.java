// Stand-in for Compose foundation's WindowInsets value.
package unnamed;

public class InsetsValue {
}
