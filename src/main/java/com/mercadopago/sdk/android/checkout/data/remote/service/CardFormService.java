package com.mercadopago.sdk.android.checkout.data.remote.service;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * These relative paths are appended to the base URL's path. Retrofit leaves out a query parameter
 * whose value is null, so null exclusions send nothing. Only initialization sends Authorization,
 * and it sends the value unchanged, so any scheme prefix must already be in accessToken.
 */
public interface CardFormService {

    /**
     * Realiza la inicialización ("initialization") del formulario de tarjeta de pago.
     *
     * @param accessToken Valor del encabezado Authorization.
     */
    @GET("cho-off/v1/card_payment_brick/initialization")
    Object initialization(
            // HEADERS
            @Header("Authorization") String accessToken,
            // QUERY PARAMS
            @Query("product_id") String productId,
            @Query("order_id") String orderId,
            @Query("checkout_type") String checkoutType,
            Continuation<? super Response<Object>> continuation
    );

    /**
     * Obtiene informacion referente al BIN de una tarjeta de pago.
     *
     * @param productId   ID del producto.
     * @param bin         Número BIN de la tarjeta.
     * @param checkoutType Tipo de checkout.
     * @param processingMode Modo de procesamiento.
     * @param amount      Valor de la transacción.
     * @param excludedPaymentTypes Tipos de pago a excluir.
     * @param excludedPaymentMethods Métodos de pago a excluir.
     */
    @GET("cho-off/v1/card_payment_brick/card")
    Object getCardBin(
            // QUERY PARAMS
            @Query("product_id") String productId,
            @Query("bin") String bin,
            @Query("checkout_type") String checkoutType,
            @Query("processing_mode") String processingMode,
            @Query("amount") String amount,
            @Query("excluded_payment_types") String excludedPaymentTypes,
            @Query("excluded_payment_methods") String excludedPaymentMethods,
            Continuation<? super Response<Object>> continuation
    );
}
