// Stand-in for Compose UI's Modifier, under the name some callers use.
package unnamed;

public class UiModifier extends ModifierChain {
}
