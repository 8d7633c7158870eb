package unnamed;

/**
 * An edit event of a form text field.
 */
public interface EditEvent {
}
