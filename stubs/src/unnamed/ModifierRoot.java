// Stand-in for Compose UI's empty Modifier companion, under the name some callers use.
package unnamed;

public final class ModifierRoot {
    public static final UiModifier instance = EmptyModifier.instance;
}
