package unnamed;

/** A checkout that only saves the card. */
public final class CardSave implements Purpose {
}
