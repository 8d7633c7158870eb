// Stand-in for Compose text's generic font family.
package unnamed;

public final class FontFamilyName {
}
