/*
 * Fetches the dirty car report categories, serving them from a 24-hour cache when it yields a
 * value and otherwise from the bridge service. getDirtyCarCategories checks repositoryCache first.
 * On a successful CallResult it maps the data to the model, caches it and returns it. Failures and
 * network errors become Result.Failure with the call's message, or the generic message when that
 * is null.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiDirtyCarCategories
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ReportCategory
import com.dranoza.dranoza.shared.SessionManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DirtyCarCategoriesRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    timeHelper: TimeHelper,
    sessionManager: SessionManager
) : BaseRepository<List<ReportCategory>>(sessionManager) {

    override val repositoryCache = RepositoryCache<List<ReportCategory>>(
        timeHelper,
        DIRTY_CAR_CATEGORIES_CACHE_VALUE_TIME_TO_LIVE
    )

    /**
     * Retrieve the available categories for the dirty car damage report
     */
    suspend fun getDirtyCarCategories(): Result<List<ReportCategory>> {
        repositoryCache.getValue()?.let {
            return Result.Success(it)
        }

        return when (val result = restAdapterHelper.bridgeRestService.coGetDirtyCarCategories()) {
            is CallResult.Success -> {
                result.data?.let { apiDirtyCarCategories: ApiDirtyCarCategories ->
                    apiDirtyCarCategories.categories?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        apiDirtyCarCategories.toModel()
                    }
                }?.let { model: List<ReportCategory> ->
                    repositoryCache.cacheValue(model)
                    // This returns from the whole function because let is inline; the Elvis branch
                    // runs only when the chain above ends in null.
                    return Result.Success(model)
                } ?: Result.Failure(
                    resourceHelper.genericFailureMessage
                )
            }
            is CallResult.Failure,
            is CallResult.NetworkError -> return Result.Failure(
                result.getMessage() ?: resourceHelper.genericFailureMessage
            )
        }
    }
}
