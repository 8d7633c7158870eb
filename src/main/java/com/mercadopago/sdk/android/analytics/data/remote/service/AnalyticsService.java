/*
 * Retrofit service for analytics with suspend-style POSTs. One sends a metric to /tracks and the
 * other validates a track against the catalog endpoint, each result wrapped in a Response.
 */
package com.mercadopago.sdk.android.analytics.data.remote.service;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import unnamed.MetricRequest;
import retrofit2.http.POST;
import unnamed.TrackRequest;

public interface AnalyticsService {

    @POST("/tracks")
    Object trackMetric(@Body MetricRequest request, Continuation<? super Response<Unit>> continuation);

    @POST("/melidata/catalog/validate")
    Object validateMetric(@Body TrackRequest request, Continuation<? super Response<Object>> continuation);
}
