/*
 * Holds the CardFormRepository it was built with and adds no logic of its own.
 */
package unnamed;

/** The card form's use cases over its repository. */
public final class CardFormInteractor {
    public final CardFormRepository repository;

    public CardFormInteractor(CardFormRepository repository) {
        this.repository = repository;
    }
}
