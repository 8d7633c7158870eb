package com.mercadopago.sdk.android.coremethods.data.remote.service;

import java.math.BigDecimal;
import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import unnamed.TokenRequest;

/**
 * Only createToken starts with a slash, so it resolves from the host root; the others are appended
 * to the base URL path. BIN is an Integer, so leading zeros are lost: a BIN read as "01234567"
 * goes out as 1234567. amount is sent through BigDecimal.toString, so new BigDecimal("1E+3") goes
 * out as 1E+3, not 1000. Null query and header values are left out.
 */
public interface CoreMethodsService {

    /**
     * Crea un token de tarjeta.
     * <p>
     * POST /v1/card_tokens
     *
     * @param request     datos de la tarjeta (TokenRequest)
     * @param productId   (String)
     * @param sessionId   (String)
     * @param sdkVersion  (String)
     */

    @POST("/v1/card_tokens")
    Object createToken(
            @Body TokenRequest request,
            @Header("X-Product-id") String productId,
            @Header("Meli-Session-id") String sessionId,
            @Header("SDK-version") String sdkVersion,
            Continuation<? super Response<Object>> continuation
    );

    /**
     * Obtiene los métodos de pago.
     *
     * @param productId ID del producto.
     * @param BIN Número de BIN de la tarjeta.
     */
    @GET("cho-off/v1/payment_methods")
    Object getPaymentMethods(
            @Query("product_id") String productId,
            @Query("bin") Integer BIN,
            Continuation<? super Response<List<Object>>> continuation
    );

    /**
     * Obtiene la lista de tipos de identificación disponibles.
     */
    @GET("cho-off/v1/identification_types")
    Object getIdentificationTypes(
            Continuation<? super Response<List<Object>>> continuation
    );

    /**
     * Retorna el listado de emisores de tarjetas asociados al payment_method_id.
     * GET cho-off/v1/card_issuers
     *
     * @param productId ID del producto.
     * @param BIN BIN de la tarjeta.
     * @param paymentMethodId Identificador del medio de pago.
     */
    @GET("cho-off/v1/card_issuers")
    Object getCardIssuers(
            @Query("product_id") String productId,
            @Query("bin") Integer BIN,
            @Query("payment_method_id") String paymentMethodId,
            Continuation<? super Response<List<Object>>> continuation
    );

    /**
     * Retorna el listado de cuotas disponibles.
     * GET cho-off/v1/installments
     *
     * @param productId ID del producto.
     * @param BIN BIN de la tarjeta.
     * @param modeProcessing Modo de procesamiento.
     * @param amount El monto de la transacción.
     */
    @GET("cho-off/v1/installments")
    Object getInstallments(
            @Query("product_id") String productId,
            @Query("bin") Integer BIN,
            @Query("processing_mode") String modeProcessing,
            @Query("amount") BigDecimal amount,
            Continuation<? super Response<List<Object>>> continuation
    );

}
