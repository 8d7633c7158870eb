/*
 * A Retrofit suspend call that fetches the site id for a product id and delivers an untyped
 * result.
 */
package com.mercadopago.sdk.android.data.remote.service;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SdkInitializationService {

    @GET("cho-off/v1/site_id")
    Object fetchSiteId(
            @Query("product_id") String productId,
            Continuation<Object> continuation
    );
}
