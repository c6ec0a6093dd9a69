/*
 * Fetches and updates push settings over the bridge REST service, turning each outcome into a
 * PushSettingsResult so callers receive errors as values rather than as stream errors. Reads go
 * through a RepositoryCache keyed by account and driver with a one-minute time to live, while an
 * update clears that same key before sending its request.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiResult
import com.dranoza.dranoza.api.bridge.toApi
import com.dranoza.dranoza.api.bridge.toModel
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.PushSettings
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
class PushSettingsRepository @Inject constructor(
  private val restAdapterHelper: RestAdapterHelper,
  private val resourceHelper: ResourceHelper,
  timeHelper: TimeHelper
) {
  // cached value should last 1 minute
  private val repositoryCache: RepositoryCache<PushSettings> =
    RepositoryCache(timeHelper, PUSH_SETTINGS_CACHE_VALUE_TIME_TO_LIVE)

  private fun fetchPushSettings() =
    restAdapterHelper.bridgeRestService.getPushSettings().map { it.toModel() }

  private fun toSuccess(pushSettings: PushSettings): PushSettingsResult.Success =
    PushSettingsResult.Success(pushSettings)

  /**
   * A throwable with a null message yields the generic failure text from resourceHelper.
   */
  private fun toGetFailure(throwable: Throwable): PushSettingsResult =
    PushSettingsResult.Failure(throwable.message ?: resourceHelper.genericFailureMessage)

  /**
   * Joins the ids with a dash, so account "a1" and driver "d7" give the key "a1-d7".
   */
  private fun makeKey(accountId: String, driverId: String) = "$accountId-$driverId"

  @Suppress("UNUSED_PARAMETER")
  private fun toUpdateSuccess(result: ApiResult): PushSettingsResult.UpdateSuccess =
    PushSettingsResult.UpdateSuccess

  private fun toUpdateFailure(error: Throwable): PushSettingsResult =
    PushSettingsResult.Failure(error.message ?: resourceHelper.genericFailureMessage)

  /**
   * The fetch lambda is handed to the cache under the account-driver key; cast then widens the
   * stream from Success to PushSettingsResult so onErrorReturn can emit a Failure in place of an
   * error.
   */
  fun getPushSettings(accountId: String, driverId: String): Observable<PushSettingsResult> =
    repositoryCache.getValue(makeKey(accountId, driverId)) {
      fetchPushSettings()
    }.map { toSuccess(it) }
      .cast(PushSettingsResult::class.java)
      .onErrorReturn { toGetFailure(it) }

  fun updatePushSettings(pushSettings: PushSettings, accountId: String, driverId: String): Observable<PushSettingsResult> {
    // The entry is cleared before the request starts, whether or not the update later succeeds.
    repositoryCache.clearEntry(makeKey(accountId, driverId))

    return restAdapterHelper.bridgeRestService.updatePushSettings(pushSettings.toApi())
      .map { toUpdateSuccess(it) }
      .cast(PushSettingsResult::class.java)
      .onErrorReturn { toUpdateFailure(it) }
  }
}

val PUSH_SETTINGS_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofMinutes(1)
