/*
 * Serves a driver's notification settings through a short-lived cache keyed by account and driver,
 * with an Rx read, a suspend read and an Rx update. Reads try the cache first and otherwise call
 * the bridge REST service, convert the API object to the model and wrap the outcome in
 * NotificationSettingsResult. Updates drop the cached entry so the next read goes back to the
 * network.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.toApi
import com.dranoza.dranoza.api.bridge.toModel
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.NotificationSettings
import java.io.IOException
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

val NEW_PUSH_SETTINGS_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofMinutes(1)

@Suppress("DEPRECATION")
@Singleton
class NotificationSettingsRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    timeHelper: TimeHelper
) {

    private val repositoryCache: RepositoryCache<NotificationSettings> = RepositoryCache(timeHelper, NEW_PUSH_SETTINGS_CACHE_VALUE_TIME_TO_LIVE)

    // Any IOException gets the connection-failure string; other errors keep their own message, or
    // the generic message when that is null.
    private fun failure(error: Throwable): NotificationSettingsResult {
        return when (error) {
            is IOException -> NotificationSettingsResult.Failure(resourceHelper.getString(R.string.connect_failure_message))
            else -> NotificationSettingsResult.Failure(error.message ?: resourceHelper.genericFailureMessage)
        }
    }

    private fun networkSource(): Observable<NotificationSettings> {
        return restAdapterHelper.bridgeRestService.getNotificationSettings().map { it.toModel() }
    }

    // Example: account "a1" and driver "d7" give "a1-d7"; the REST calls themselves take neither
    // id.
    private fun makeKey(accountId: String, driverId: String): String {
        return "$accountId-$driverId"
    }

    suspend fun coGetNotificationSettings(accountId: String, driverId: String): NotificationSettingsResult {
        // A cached value returns at once, with no network call.
        repositoryCache.getValue(makeKey(accountId, driverId))?.let {
            return NotificationSettingsResult.Success(it)
        }

        val bridgeRestService = restAdapterHelper.bridgeRestService
        val result = bridgeRestService.coGetNotificationSettings()

        return when (result) {
            is CallResult.Success -> {
                val apiNotificationSettings = result.data
                // Only a success carrying non-null data is cached; a success with null data
                // becomes a generic Failure.
                apiNotificationSettings?.let {
                    val notificationSettings = it.toModel()
                    repositoryCache.cacheValue(makeKey(accountId, driverId), notificationSettings)
                    NotificationSettingsResult.Success(notificationSettings)
                } ?: NotificationSettingsResult.Failure(resourceHelper.genericFailureMessage)
            }

            is CallResult.Failure -> {
                NotificationSettingsResult.Failure(result.reason ?: resourceHelper.genericFailureMessage)
            }

            is CallResult.NetworkError -> {
                // Network errors map to NetworkFailure rather than Failure, so callers can tell
                // the two apart.
                NotificationSettingsResult.NetworkFailure(resourceHelper.genericFailureMessage)
            }
        }
    }

    fun getNotificationSettings(accountId: String, driverId: String): Observable<NotificationSettingsResult> {
        // networkSource is the cache's fallback for a missing entry; onErrorReturn turns any error
        // into a Failure value, so the stream emits a result instead of erroring.
        return repositoryCache.getValue(makeKey(accountId, driverId), ::networkSource).map {
            NotificationSettingsResult.Success(it)
        }.cast(NotificationSettingsResult::class.java).onErrorReturn(::failure)
    }

    fun updateNotificationSettings(
        notificationSettings: NotificationSettings,
        accountId: String,
        driverId: String
    ): Observable<NotificationSettingsResult> {
        // The entry is cleared as soon as this method is called, before the request is subscribed
        // to or completes.
        repositoryCache.clearEntry(makeKey(accountId, driverId))
        return restAdapterHelper.bridgeRestService.updateNotificationSettings(notificationSettings.toApi())
            .map { NotificationSettingsResult.UpdateSuccess }
            .cast(NotificationSettingsResult::class.java)
            .onErrorReturn(::failure)
    }
}
