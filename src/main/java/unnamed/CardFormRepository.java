/*
 * Holds the CardFormClient that serves the form's data, fixed at construction.
 */
package unnamed;

/** The card form's data, served by its remote data source. */
public final class CardFormRepository {
    public final CardFormClient dataSource;

    public CardFormRepository(CardFormClient dataSource) {
        this.dataSource = dataSource;
    }
}
