/*
 * A fixed set of card kinds, in the order credit, debit, prepaid.
 */
package unnamed;

/** The card types a checkout may accept. */
public enum CardType {
    CREDIT, DEBIT, PREPAID
}
