/*
 * Holds two raw lists side by side: card types first, and every other accepted method second.
 */
package unnamed;

import java.util.List;

/** A checkout's accepted methods split into card types and the other methods. */
public final class PaymentMethods {
    public final List cardTypes;
    public final List methods;

    public PaymentMethods(List cardTypes, List methods) {
        this.cardTypes = cardTypes;
        this.methods = methods;
    }
}
