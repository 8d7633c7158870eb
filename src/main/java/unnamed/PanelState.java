package unnamed;

/**
 * State of a panel shown over the checkout screen.
 */
public final class PanelState {
}
