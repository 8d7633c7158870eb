package unnamed;

/** The SDK's core component, one per container. */
public final class CoreComponent {
}
