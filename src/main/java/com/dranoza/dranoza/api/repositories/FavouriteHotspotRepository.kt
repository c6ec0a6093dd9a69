/*
 * Reads and updates the selected account's favourite hotspots through the bridge REST service,
 * turning each CallResult into a Result. Both calls send the account id from AccountRepository. On
 * success they map the returned list to models, dropping entries whose mapping yields null. A
 * mapping exception is logged and reported as a generic failure. Setting a preference returns the
 * updated list, and the server's reason is kept only for the preference-limit conflict.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.request.ApiFavouriteRequest
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.FavouriteHotspot

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavouriteHotspotRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val loggingHelper: LoggingHelper,
    private val resourceHelper: ResourceHelper,
    private val accountRepository: AccountRepository,
) {
    suspend fun getFavouriteHotspots(): Result<List<FavouriteHotspot>> {
        val bridgeRestService = restAdapterHelper.bridgeRestService
        // The account id is read at call time, so switching accounts changes which favourites are
        // fetched.
        val result = bridgeRestService.getFavouriteHotspots(accountRepository.selectedAccountId)
        return when (result) {
            is CallResult.Success -> {
                if (result.data != null) {
                    try {
                        // For example, three entries where one maps to null give a two-item list.
                        return Result.Success(result.data.mapNotNull { it.toModel() })
                    } catch (e: Exception) {
                        loggingHelper.logException(e)
                        Result.Failure(resourceHelper.getGenericFailureMessage())
                    }
                } else {
                    Result.Failure(resourceHelper.getGenericFailureMessage())
                }
            }
            is CallResult.Failure -> {
                // Passes the server's reason and error code through.
                Result.Failure(result.reason ?: resourceHelper.getGenericFailureMessage(), result.code)
            }

            else -> Result.NetworkFailure
        }
    }

    suspend fun postFavourite(favouriteId: String, isPreferred: Boolean): Result<List<FavouriteHotspot>> {
        val request = ApiFavouriteRequest(entityId = favouriteId, isPreferred = isPreferred)
        val bridgeRestService = restAdapterHelper.bridgeRestService
        val result = bridgeRestService.postFavourite(accountRepository.selectedAccountId, request)
        return when (result) {
            is CallResult.Success -> {
                if (result.data != null) {
                    try {
                        return Result.Success(result.data.mapNotNull { it.toModel() })
                    } catch (e: Exception) {
                        loggingHelper.logException(e)
                        Result.Failure(resourceHelper.getGenericFailureMessage())
                    }
                } else {
                    Result.Failure(resourceHelper.getGenericFailureMessage())
                }
            }
            is CallResult.Failure -> {
                // Only a 409 whose code matches the limit constant, ignoring case, keeps the
                // server reason. For example, 409 with "preference_limit_exceeded" yields that
                // reason tagged with the constant. A 409 with another code, a null code, or a 400
                // yields the generic message with no code.
                if (result.statusCode == PREFERENCE_LIMIT_EXCEEDED_STATUS_CODE && result.code.equals(
                        PREFERENCE_LIMIT_EXCEEDED_CODE,
                        ignoreCase = true
                    )
                ) {
                    Result.Failure(result.reason ?: resourceHelper.getGenericFailureMessage(), PREFERENCE_LIMIT_EXCEEDED_CODE)
                } else {
                    Result.Failure(resourceHelper.getGenericFailureMessage())
                }
            }

            else -> Result.NetworkFailure
        }
    }
}
