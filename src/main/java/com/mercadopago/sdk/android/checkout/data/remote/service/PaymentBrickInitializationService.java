package com.mercadopago.sdk.android.checkout.data.remote.service;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * card_ids is a single query value, so the caller must join several saved card IDs into one
 * string. Null arguments leave their parameter out, and the amount is sent exactly as the caller
 * formats it.
 */
public interface PaymentBrickInitializationService {

    /**
     * Obtiene los datos iniciales necesarios para el Payment Brick.
     *
     * @param orderId       El ID de la orden de pago.
     * @param totalAmount   Valor total de la transacción.
     * @param customerId    ID del comprador.
     * @param cardIds       IDs de tarjetas guardadas del usuario.
     * @param productId     ID del producto.
     */
    @GET("cho-off/v1/payment_brick/initialization")
    Object fetch(
            // QUERY PARAMS
            @Query("order_id") String orderId,
            @Query("total_amount") String totalAmount,
            @Query("customer_id") String customerId,
            @Query("card_ids") String cardIds,
            @Query("product_id") String productId,
            Continuation<? super Response<Object>> continuation
    );

}
