/*
 * Retrofit interface for the payment gateway: one POST that sends a bank authorization request and
 * emits the response as an RxJava Observable.
 */
package com.dranoza.dranoza.api.rest

import com.dranoza.dranoza.api.core.bankauthorization.ApiBankAuthorizationRequest
import com.dranoza.dranoza.api.core.bankauthorization.ApiBankAuthorizationResponse

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface PaymentGatewayService {
    /**
     * The leading slash makes this path resolve from the host root, dropping any path segment in
     * the base URL.
     */
    @POST("/payment-gateway-api/authorizations_with_token")
    fun authorizeBankAccount(@Body request: ApiBankAuthorizationRequest): Observable<ApiBankAuthorizationResponse>
}
