package com.mercadopago.sdk.android.checkout.data.remote.service;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.POST;
import unnamed.ProcessRequest;

/**
 * Retrofit URL-encodes order_id into the path and rejects a null one. HTTP header names are
 * case-insensitive, so the lowercase authorization header is the same as Authorization.
 */
public interface OrderService {

    /**
     * Envia los datos necesarios para procesar la transacción de pago.
     *
     * @param orderId             El ID de la orden a procesar.
     * @param authorizationBearer Valor del encabezado authorization.
     * @param processRequest      Representa el cuerpo de la solicitud de pago.
     */
    @POST("cho-off/v1/orders/{order_id}/process")
    Object process(
            // PATH PARAMS
            @Path("order_id") String orderId,
            // HEADERS
            @Header("authorization") String authorizationBearer,
            // BODY
            @Body ProcessRequest processRequest,
            Continuation<? super Response<Object>> continuation
    );
}
