package com.mercadopago.sdk.android.checkout.data.remote.service;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import unnamed.Body;
import unnamed.Header;
import unnamed.Path;
import unnamed.POST;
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
