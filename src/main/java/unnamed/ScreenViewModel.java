package unnamed;

/** The checkout screen's view model. */
public final class ScreenViewModel {
}
