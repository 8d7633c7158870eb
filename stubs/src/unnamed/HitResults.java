// Stand-in for Compose UI's hit-test result; the stand-in does no layout, so nothing is ever hit.
package unnamed;

public final class HitResults {
}
