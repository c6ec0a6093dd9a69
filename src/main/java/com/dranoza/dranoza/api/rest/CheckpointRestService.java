/*
 * Retrofit declaration of one call: it POSTs the bank-authorization request as the body to
 * /checkpoint/authorize and delivers the response as an RxJava Observable, which sends nothing
 * until it is subscribed.
 */
package com.dranoza.dranoza.api.rest;

import com.dranoza.dranoza.api.core.bankauthorization.ApiBankAuthorizationRequest;
import com.dranoza.dranoza.api.core.bankauthorization.ApiBankAuthorizationResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CheckpointRestService {
    @POST("/checkpoint/authorize")
    Observable<ApiBankAuthorizationResponse> authorizeBankAccount(
        @Body ApiBankAuthorizationRequest bankAccount
    );
}
