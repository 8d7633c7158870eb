package unnamed;

/**
 * One entry of a composed selection list.
 */
public final class ListItem {
}
