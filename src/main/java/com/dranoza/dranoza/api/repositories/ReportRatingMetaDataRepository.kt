/*
 * Loads report rating metadata with a suspend REST call, answering from a 24-hour single-value
 * cache when it holds a value and caching only a successfully converted response. Every outcome
 * becomes a Result, with failures carrying the call's message or the generic one.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ReportRatingMetaData
import com.dranoza.dranoza.shared.SessionManager
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReportRatingMetaDataRepository @Inject constructor(
  private val restAdapterHelper: RestAdapterHelper,
  private val resourceHelper: ResourceHelper,
  timeHelper: TimeHelper,
  sessionManager: SessionManager
) : BaseRepository<ReportRatingMetaData>(sessionManager) {

  // Cache value for 24 hours
  override val repositoryCache: RepositoryCache<ReportRatingMetaData> =
    RepositoryCache(timeHelper, CACHE_VALUE_TIME_TO_LIVE)

  suspend fun getReportRatingMetaData(): Result<ReportRatingMetaData> {
    // A cache hit returns at once without any network call.
    repositoryCache.getValue()?.let {
      return Result.Success(it)
    }

    return when (val result = restAdapterHelper.bridgeRestService.coReportRatingMetaData()) {
      is CallResult.Success -> {
        // A null body or a null toModel result skips caching and falls through to the generic
        // failure.
        result.data?.toModel()?.also {
          repositoryCache.cacheValue(it)
        }?.let {
          Result.Success(it)
        } ?: run {
          Result.Failure(resourceHelper.genericFailureMessage)
        }
      }
      else -> {
        // Any CallResult other than Success lands here.
        Result.Failure(result.getMessage() ?: resourceHelper.genericFailureMessage)
      }
    }
  }
}

// Cache value for 24 hours
private val CACHE_VALUE_TIME_TO_LIVE = Duration.ofHours(24)
