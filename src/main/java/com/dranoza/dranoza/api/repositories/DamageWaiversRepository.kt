/*
 * Loads damage waiver options and submits waiver plan purchases through the bridge REST service,
 * and turns every outcome into a result value. Option loads go through a RepositoryCache, which is
 * built from the injected TimeHelper with a one-minute time to live and is given the account id on
 * each call. Purchases call the service directly. Both flows end in onErrorReturn, so subscribers
 * receive Failure values instead of an onError signal.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiDamageWaiverOption
import com.dranoza.dranoza.api.bridge.ApiResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getJsonApiError
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.DamageWaiver

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

import rx.Observable

@Singleton
class DamageWaiversRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    timeHelper: TimeHelper
) {
    /**
     * Shared by every getWaivers call on this singleton, with its lifetime taken from
     * DAMAGE_WAIVER_CACHE_VALUE_TIME_TO_LIVE.
     */
    private val repositoryCache = RepositoryCache<List<DamageWaiver>>(
        timeHelper,
        DAMAGE_WAIVER_CACHE_VALUE_TIME_TO_LIVE
    )

    fun getWaivers(accountId: String): Observable<DamageWaiverOptionResult> {
        return repositoryCache
            .getValue(accountId) {
                // Loader handed to the cache: it fetches the options for this account, passing the
                // account id for both service parameters, and converts them with toModel.
                restAdapterHelper.bridgeRestService
                    .getDamageWaiverOptions(accountId, accountId)
                    .map {
                        toModel(it)
                    }
            }
            .map { getSuccess(it) }
            .onErrorReturn { getFailure() }
    }

    fun putWaiverPurchase(key: String, frequency: String, accountId: String): Observable<WaiverPurchaseResult> {
        return restAdapterHelper.bridgeRestService
            .updateWaiverPlan(key, frequency, accountId, accountId)
            .map { handlePurchaseSuccess(it, key, frequency) }
            .onErrorReturn { getFailure(it) }
    }

    fun toModel(apiDamageWaiverOptionsList: List<ApiDamageWaiverOption>): List<DamageWaiver> {
        val list = ArrayList<DamageWaiver>()
        apiDamageWaiverOptionsList.forEach { list.add(it.toModel()) }
        return list
    }

    private fun handlePurchaseSuccess(result: ApiResult, id: String, frequency: String): WaiverPurchaseResult =
        if (result.isSuccessful) WaiverPurchaseResult.Success(id, frequency) else WaiverPurchaseResult.Failure

    // Maps known JSON API errors to their specific purchase failures
    private fun getFailure(error: Throwable): WaiverPurchaseResult =
        if (error is HttpException) {
            val jsonApiError = error.getJsonApiError()
            // Pre-auth is checked first, so an error flagged as both maps to
            // PreAuthenticationFailure. Errors that are not HTTP errors, or that have no JSON API
            // error, fall to plain Failure.
            if (jsonApiError != null && jsonApiError.isPreAuthFailure) {
                WaiverPurchaseResult.PreAuthenticationFailure
            } else if (jsonApiError != null && jsonApiError.isCardFailure) {
                WaiverPurchaseResult.CardExpireFailure
            } else {
                WaiverPurchaseResult.Failure
            }
        } else WaiverPurchaseResult.Failure

    private fun getSuccess(waivers: List<DamageWaiver>): DamageWaiverOptionResult =
        DamageWaiverOptionResult.Success(waivers)

    private fun getFailure(): DamageWaiverOptionResult =
        DamageWaiverOptionResult.Failure(resourceHelper.genericFailureMessage)
}
