/*
 * Declares an abstract subclass of SharedStateBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractSharedState extends SharedStateBase {
}
