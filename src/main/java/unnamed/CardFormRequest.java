/*
 * Immutable Gson payload for the card form's initialize track. Each field is written under its
 * snake_case @SerializedName key rather than its Java name, and the lists are raw, so their
 * elements are whatever the caller supplies.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The card form's initialize track: what the checkout was opened for and with. */
public final class CardFormRequest {
    /**
     * Renaming a Java field leaves the JSON key unchanged; editing an annotation changes what is
     * sent.
     */
    @SerializedName("operation_type")
    public final String operationType;
    @SerializedName("theme")
    public final String theme;
    @SerializedName("customizations")
    public final List customizations;
    @SerializedName("card_types")
    public final List cardTypes;
    @SerializedName("payment_methods")
    public final List paymentMethods;
    @SerializedName("order_id")
    public final String orderId;

    public CardFormRequest(String operationType, String theme, List customizations, List cardTypes, List paymentMethods, String orderId) {
        this.operationType = operationType;
        this.theme = theme;
        this.customizations = customizations;
        this.cardTypes = cardTypes;
        this.paymentMethods = paymentMethods;
        this.orderId = orderId;
    }
}
