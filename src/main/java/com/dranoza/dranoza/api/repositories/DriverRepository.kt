package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiUser
import com.dranoza.dranoza.api.bridge.DriverValidationException
import com.dranoza.dranoza.api.notifiers.DriverNotifier
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.tracking.Tracker
import java.io.IOException
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.CompletableDeferred

/**
 * This repository has 3 mechanisms configured:
 * 1) A persistent long-term cache, queried when the short-term cache holds nothing
 *
 * 2) Two short-term cache layers:
 *    a) A lightweight in-memory cache that holds the Driver for a few seconds
 *    b) A flag determining whether or not a call to the server is in progress in order to prevent the scenario where
 *    two calls to server are happening at nearly the same time-- in that case, the second caller hooks into the
 *    call in progress and waits for the first call to return, and then receives the result.
 *
 * A Driver with a delinquent account is not kept in the long-term cache. When the session is cleared, both the
 * long-term and the in-memory caches are cleared.
 */
@Singleton
class DriverRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val loggingHelper: LoggingHelper,
    private val resourceHelper: ResourceHelper,
    val tracker: dagger.Lazy<Tracker>,
    private val statusHelper: StatusHelper,
    sessionManager: SessionManager,
    private val driverNotifier: DriverNotifier,
    persistentDriverCache: @JvmSuppressWildcards ReadWriteProperty<Any, Driver?>,
    timeHelper: TimeHelper,
) {
    private var longTermCache: Driver? by persistentDriverCache
    private var shortTermCache = RepositoryCache<Driver>(
        timeHelper = timeHelper,
        timeToLive = Duration.ofSeconds(SHORT_TERM_CACHE_TIME_TO_LIVE_SECONDS)
    )
    private val apiCallInProgress = AtomicBoolean(false)
    /**
     * Completed once for the call in progress and then replaced, under the lock on [apiCallInProgress].
     * Null means the call did not finish.
     */
    private var pendingResult = CompletableDeferred<DriverResult?>()

    init {
        // Clearing the session empties both caches, so the next getDriver goes to the server.
        sessionManager.setSessionClearListener {
            clearDriver()
        }
    }

    private fun cacheDriver(driver: Driver) {
        shortTermCache.cacheValue(driver)
        // If user is delinquent, don't put in long term cache
        longTermCache = if (driver.accountList.any { it.isDelinquent() }) {
            null
        } else {
            driver
        }
    }

    /**
     * Atomic test-and-set: only the caller that finds the flag false makes the server call. Every
     * other caller sees true and waits for that call's result.
     */
    private fun getApiCallAlreadyInProgress() = apiCallInProgress.getAndSet(true)

    private suspend fun getNonCachedResult(): DriverResult {
        return if (getApiCallAlreadyInProgress()) {
            // Running call here will block the 2nd and so forth
            // We want to see what the first one
            // in line returns
            waitAndReturnResultOfCallInProgress()
        } else {
            var sent = false
            try {
                val result = fetchFromAPI()
                // The flag is cleared before the result is sent, so a caller arriving after this point
                // starts a new call instead of waiting.
                sendResultToWaitingCalls(result)
                sent = true
                result
            } finally {
                if (!sent) releaseWaitingCalls(null)
            }
        }
    }

    private suspend fun sendResultToWaitingCalls(result: DriverResult) {
        releaseWaitingCalls(result)
    }

    private fun releaseWaitingCalls(result: DriverResult?) {
        val waiting = synchronized(apiCallInProgress) {
            pendingResult.also {
                pendingResult = CompletableDeferred()
                setApiCallAlreadyInProgress(false)
            }
        }
        waiting.complete(result)
    }

    private fun setApiCallAlreadyInProgress(newValue: Boolean) = apiCallInProgress.set(newValue)

    /**
     * Maps the user returned by the server to a [DriverResult].
     */
    private fun userResponseMapping(response: ApiUser): DriverResult {
        return try {
            val driver = response.toDriver(loggingHelper, resourceHelper)
            // A Driver that converts but cannot log in is reported as unusable and logged, not
            // returned as Success.
            if (statusHelper.canLogin(driver)) {
                DriverResult.Success(driver)
            } else {
                val eligibilityStatus = driver.eligibilityStatus
                DriverResult.UnusableDriver(
                    eligibilityStatus = eligibilityStatus,
                    memberServicePhone = driver.memberServicesPhone ?: "",
                    isUkDriver = driver.isUKDriver
                ).also {
                    loggingHelper.logException(
                        RuntimeException("Driver Repository unusable driver $eligibilityStatus")
                    )
                }
            }
        } catch (e: InvalidInstantiationException) {
            // A user that can't be turned into a Driver is mapped to an UnusableDriver
            // from its raw eligibility status
            val eligibilityStatus = response.userEligibilityStatus?.eligibilityStatus
            loggingHelper.logException(DriverValidationException(
                e.message ?: "",
                eligibilityStatus
            ))
            // A null raw status is passed through to fromString.
            DriverResult.UnusableDriver(Driver.EligibilityStatus.DriverEligibilityStatus.fromString(
                apiStatus = eligibilityStatus
            ))
        }
    }

    private suspend fun waitAndReturnResultOfCallInProgress(): DriverResult {
        val inProgress = synchronized(apiCallInProgress) {
            if (apiCallInProgress.get()) pendingResult else null
        }
        return inProgress?.await() ?: getNonCachedResult()
    }

    fun clearDriver() {
        longTermCache = null
        shortTermCache.clear()
    }

    private suspend fun fetchFromAPI(): DriverResult {
        return fetchFromUserEndpoint()
    }

    private suspend fun fetchFromUserEndpoint(): DriverResult {
        return when (val result = restAdapterHelper.bridgeRestService.getUser()) {
            is CallResult.Success -> {
                // Only a Success is cached. An UnusableDriver is returned but never stored, and a
                // successful call with no body becomes a generic Failure.
                result.data
                    ?.let { apiUser -> userResponseMapping(apiUser) }
                    ?.also { result ->
                        if (result is DriverResult.Success) {
                            cacheDriver(result.driver)
                        }
                    }
                    ?: DriverResult.Failure(resourceHelper.getGenericFailureMessage())
            }
            is CallResult.Failure -> {
                // Only server-side failures are tracked; network errors are logged but not
                // tracked.
                tracker.get().track(Tracker.TrackableAction.UNUSABLE_DRIVER)
                DriverResult.Failure(reason = result.reason ?: resourceHelper.getGenericFailureMessage())
                    .also {
                        loggingHelper.logException(IOException("Driver Repository unusable driver ${result.reason}"))
                    }
            }
            is CallResult.NetworkError -> {
                DriverResult.NetworkFailure(Throwable(result.reason))
                    .also {
                        loggingHelper.logException(IOException("Driver Repository ${result.reason}"))
                    }
            }
        }
    }

    /** The cached driver result, for callers that read it as a property. */
    @get:JvmName("cachedResultValue")
    val cachedResult: DriverResult.Success?
        get() = getCachedResult()

    fun getCachedResult(): DriverResult.Success? {
        return try {
            (shortTermCache.getValue() ?: longTermCache)?.let { DriverResult.Success(it) }
        } catch (e: Throwable) {
            null
        }
    }

    /** The cached driver, if any. */
    val cachedDriver: Driver?
        get() = getCachedResult()?.driver

    /** The driver fetched from the server, skipping both caches. */
    suspend fun fetchDriver(): DriverResult = getDriver(doNotUseCache = true)

    /**
     * Emits the cached driver first (unless [clearCache] empties the caches), then the one
     * fetched from the server.
     */
    fun refresh(clearCache: Boolean = false): Flow<DriverResult> = flow {
        if (clearCache) clearDriver() else getCachedResult()?.let { emit(it) }
        emit(getDriver(doNotUseCache = true))
    }

    /**
     * @param doNotUseCache whether to skip both caches and fetch the Driver from the server
     */
    suspend fun getDriver(doNotUseCache: Boolean = false): DriverResult {
        val result = if (doNotUseCache) {
            getNonCachedResult()
        } else {
            getCachedResult() ?: getNonCachedResult()
        }
        // Every result is notified, whether it came from a cache, the server or a failure.
        driverNotifier.notify(result)
        return result
    }
}
