/*
 * Wraps the core methods service so it can be provided as one dependency; the reference is fixed
 * at construction.
 */
package unnamed;

import com.mercadopago.sdk.android.coremethods.data.remote.service.CoreMethodsService;

/** The core methods' data source: card tokens, payment methods, issuers and installments. */
public final class CoreServiceHolder {
    public final CoreMethodsService service;

    public CoreServiceHolder(CoreMethodsService service) {
        this.service = service;
    }
}
