/*
 * Serves the hold time categories to subscribers as an Observable of Result. getHoldTimeCategories
 * hands the repository cache a loader that fetches the API categories through the bridge REST
 * service and maps them to HoldTimeCategory models. Values that come out of the cache are wrapped
 * in Success, and any error becomes a Failure carrying the generic failure message.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiHoldTimeCategories
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import rx.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HoldTimeCategoriesRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val loggingHelper: LoggingHelper,
    timeHelper: TimeHelper,
    sessionManager: SessionManager
) : BaseRepository<List<HoldTimeCategory>>(sessionManager) {
    /**
     * Built with HOLD_TIME_CATEGORIES_CACHE_VALUE (24 hours) and overrides the base class's cache
     * property.
     */
    override val repositoryCache =
        RepositoryCache<List<HoldTimeCategory>>(timeHelper, HOLD_TIME_CATEGORIES_CACHE_VALUE)
    /**
     * Maps API models to internal ones.
     */
    private fun convertToModelCategories(apiHoldTimeCategories: ApiHoldTimeCategories): List<HoldTimeCategory> {
        return try {
            with(apiHoldTimeCategories) {
                categories.map { it.toModel() }
            }
        } catch (e: InvalidInstantiationException) {
            // A single failed conversion discards the whole list: the exception is logged and an
            // empty list is returned, which getHoldTimeCategories still reports as Success, not
            // Failure.
            loggingHelper.logException(e)
            return listOf()
        }
    }

    private fun getFailure(): Result<List<HoldTimeCategory>> = Result.Failure(
        resourceHelper.genericFailureMessage
    )

    private fun getSuccess(model: List<HoldTimeCategory>): Result<List<HoldTimeCategory>> = Result.Success(model)

    /**
     * onErrorReturn turns any error from the cache or the request into a Failure, so subscribers
     * always receive a Result rather than an error signal.
     */
    fun getHoldTimeCategories(): Observable<Result<List<HoldTimeCategory>>> = repositoryCache
        .getValue {
            restAdapterHelper.bridgeRestService
                .getHoldTimeCategories()
                .map { convertToModelCategories(it) }
        }
        .map { getSuccess(it) }
        .onErrorReturn { getFailure() }
}
