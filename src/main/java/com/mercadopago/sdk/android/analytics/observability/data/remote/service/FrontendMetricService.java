package com.mercadopago.sdk.android.analytics.observability.data.remote.service;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import unnamed.ErrorMetric;
import retrofit2.http.POST;
import unnamed.ReportResponse;

/**
 * Called as a Kotlin suspend function. The leading slash resolves the path from the host root of
 * the base URL.
 */
public interface FrontendMetricService {

    /**
     * Reporta un error de frontend al backend
     *
     * @param request los datos del reporte de error
     */

    @POST("/op-frontend-metrics/v2/error-metric")
    Object report(
            @Body ErrorMetric request,
            Continuation<? super Response<ReportResponse>> continuation
    );
}
