package unnamed;

/**
 * Composable content of a panel.
 */
public interface PanelContent extends Factory {
}
