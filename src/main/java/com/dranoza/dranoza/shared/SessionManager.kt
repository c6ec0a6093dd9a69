/*
 * Holds the signed-in auth session for the process, restores it from persistence at construction,
 * and keeps the logging and analytics user identifiers in step with it. Three notifiers drive it.
 * A logout clears the session, a successful driver result fills in a missing user id, and
 * refresh-token events report how a revoke ended. Sessions are saved under a key from
 * deriveAuthKey, so the restore, save and delete paths all use the same entry. Separately, a
 * tracking sessionId is renewed when the process returns to the foreground after more than
 * TRACKING_SESSION_TIMEOUT_SECONDS in the background, and the change listener is told.
 */
package com.dranoza.dranoza.shared

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.dranoza.dranoza.ApiEndpointProvider
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.api.notifiers.DriverNotifier
import com.dranoza.dranoza.api.notifiers.RefreshTokenNotifier
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.events.authentication.RefreshTokenEvent
import com.dranoza.dranoza.events.authentication.RefreshTokenRequest
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.ProcessLifeCycleHelper
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.helpers.nullOrEmpty
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.AuthSession
import com.dranoza.dranoza.model.INVALID_AUTH_SESSION
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.FirebaseHelper
import com.dranoza.dranoza.shared.helpers.FullStoryHelper
import com.dranoza.dranoza.tracking.CrashlyticsHelper
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.LocalyticsHelper
import com.dranoza.dranoza.tracking.Tracker

import dagger.Lazy

import java.time.Instant
import java.util.HashSet
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionManager @Inject constructor(
    private val timeHelper: TimeHelper,
    private val persistenceHelper: PersistenceHelper,
    private val loggingHelper: LoggingHelper,
    private val localyticsHelper: LocalyticsHelper,
    processLifeCycleHelper: ProcessLifeCycleHelper,
    val apiEndpointProvider: ApiEndpointProvider,
    private val featureSwitch: FeatureSwitch,
    private val trackerProvider: Lazy<Tracker>,
    private val crashlyticsHelper: CrashlyticsHelper,
    private val fullStoryHelper: FullStoryHelper,
    logoutNotifier: LogoutNotifier,
    driverNotifier: DriverNotifier,
    private val refreshTokenNotifier: RefreshTokenNotifier,
    private val firebaseHelper: Lazy<FirebaseHelper>
) {

    /**
     * INVALID_AUTH_SESSION is the "no session" sentinel. isAuthSessionValid compares against it by
     * equality.
     */
    private var authSession: AuthSession = INVALID_AUTH_SESSION

    /**
     * A tracking id unrelated to the auth tokens. It is replaced only through
     * generateNewSessionId.
     */
    var sessionId: String = UUID.randomUUID().toString()
    /**
     * Assigned in init by addSessionLifecycleController, so it is set once construction finishes.
     */
    lateinit var sessionLifeCycleController: SessionLifecycleController

    private var sessionChangedListener: SessionChangedListener? = null

    /**
     * A set, so registering the same lambda instance twice keeps one entry. Nothing here ever
     * removes entries.
     */
    private val sessionClearListeners: MutableSet<() -> Unit> = HashSet()

    val authorizationHeader: String
        get() {
            // Token type, a space, then the access token, e.g. tokenType "Bearer" and accessToken
            // "abc" give "Bearer abc".
            return with(authSession) { "$tokenType $accessToken" }
        }

    /**
     * The notifier collectors are registered first, then the lifecycle observer, then the old key
     * is deleted before the current one is read.
     */
    init {
        logoutNotifier.collect { onLogout() }
        driverNotifier.collect { driverResult ->
            if (driverResult is DriverResult.Success) {
                onDriverSuccess(driverResult)
            }
        }
        refreshTokenNotifier.collect { refreshTokenEvent ->
            handleRefreshTokenEvent(refreshTokenEvent)
        }
        addSessionLifecycleController(processLifeCycleHelper)
        // Deletes the entry stored under the older key name, so only the current key is ever
        // restored.
        clearDeprecatedAuthSession()
        // Restore the persisted session without persisting it again
        val authSession = persistenceHelper.readEntry(deriveAuthKey(), AuthSession::class.java)
        // A stored session without a user id is skipped, leaving the sentinel. The field is
        // assigned directly instead of through setAuthSession, so only the logging identifier is
        // set and nothing is saved again.
        if (authSession != null) {
            val userId = authSession.userId
            if (userId != null) {
                this.authSession = authSession
                loggingHelper.setUserIdentifier(userId)
            }
        }
    }

    private fun addSessionLifecycleController(processLifeCycleHelper: ProcessLifeCycleHelper) {
        sessionLifeCycleController = SessionLifecycleController()
        processLifeCycleHelper.addObserver(sessionLifeCycleController)
    }

    /**
     * Compares the driver id with the id saved at the last logout. For example, previous "7" and
     * current "9" tracks LOGIN_DIFFERENT_USER, while a null previous id tracks nothing. The
     * non-null assertion below holds because userIdHasChanged is false when previousUserId is
     * null.
     */
    private fun checkChangedUserId(driver: Driver) {
        val currentUserId = driver.id
        val previousUserId = persistenceHelper.readStringEntry(KEY_PREVIOUS_USER_ID)

        if (userIdHasChanged(currentUserId, previousUserId)) {
            trackerProvider.get().track(
                Tracker.TrackableAction.LOGIN_DIFFERENT_USER,
                EventAttribute("previous_user_id", previousUserId!!),
                EventAttribute("current_user_id", currentUserId)
            )
        }
    }

    /**
     * revokeRefreshToken reads the token from the current session, so it must run before
     * authSession is reset to the sentinel. Clear listeners run last.
     */
    private fun clearAuthSession() {
        revokeRefreshToken()
        authSession = INVALID_AUTH_SESSION
        persistenceHelper.deleteEntry(deriveAuthKey())
        localyticsHelper.clearCustomerId()
        crashlyticsHelper.clearUserid()
        fullStoryHelper.clearCustomerId()
        firebaseHelper.get().clearUserId()
        clearRepositoryCache()
    }

    private fun clearDeprecatedAuthSession() {
        persistenceHelper.deleteEntry(PREFERENCES_OLD_AUTH_SESSION)
    }

    private fun clearRepositoryCache() {
        sessionClearListeners.forEach {
            it()
        }
    }

    /**
     * Debug builds pass the key through apiEndpointProvider.prependDomain, while other builds use
     * the plain key.
     */
    private fun deriveAuthKey(): String {
        return if (featureSwitch.isDebugBuild()) {
            apiEndpointProvider.prependDomain(PREFERENCES_AUTH_SESSION)
        } else {
            PREFERENCES_AUTH_SESSION
        }
    }

    fun generateNewSessionId() {
        sessionId = UUID.randomUUID().toString()
        // The listener, if any, receives the new id after the field is updated.
        sessionChangedListener?.newSession(sessionId)
    }

    private fun handleRefreshTokenEvent(refreshTokenEvent: RefreshTokenEvent) {
        when (refreshTokenEvent) {
            is RefreshTokenEvent.RefreshTokenSuccess -> onRevokeRefreshTokenSuccess()
            is RefreshTokenEvent.RefreshTokenFailure -> onRevokeRefreshTokenFailure(
                refreshTokenEvent
            )
        }
    }

    private fun onRevokeRefreshTokenSuccess() {
        // do nothing.
    }

    /**
     * Sends a revoke request only when a refresh token exists. The outcome comes back later
     * through handleRefreshTokenEvent.
     */
    private fun revokeRefreshToken() {
        val token = refreshToken
        if (!token.isNullOrEmpty()) {
            refreshTokenNotifier.refreshToken(RefreshTokenRequest(token))
        }
    }

    /**
     * True only for a known, different previous id. "5" vs "5" or null vs "5" is false.
     */
    private fun userIdHasChanged(currentUserId: String, previousUserId: String?) =
        previousUserId != null && previousUserId != currentUserId

    val refreshToken: String?
        get() = authSession.refreshToken

    val userId: String?
        get() = authSession.userId

    // Read both as a property and as a call.
    @JvmName("userIdOf")
    fun getUserId(): String? = userId

    /**
     * Requires both a non-sentinel session and a header that is not blank.
     */
    fun isAuthSessionRefreshable(): Boolean {
        return isAuthSessionValid() && authorizationHeader.isNotNullOrBlank()
    }

    /**
     * AuthSession supports copy, so this is structural equality: a session whose fields all match
     * the sentinel's counts as invalid.
     */
    fun isAuthSessionValid(): Boolean = authSession != INVALID_AUTH_SESSION

    fun onDriverSuccess(driverSuccess: DriverResult.Success) {
        updateAuthSessionWithUserId(driverSuccess.driver.id)
        checkChangedUserId(driverSuccess.driver)
    }

    /**
     * The current user id is saved before clearing, because clearing resets the session to the
     * sentinel.
     */
    fun onLogout() {
        persistenceHelper.saveEntry(KEY_PREVIOUS_USER_ID, userId)
        clearAuthSession()
    }

    fun onRevokeRefreshTokenFailure(refreshTokenEvent: RefreshTokenEvent.RefreshTokenFailure) {
        // The failure reason is wrapped in an exception only so it can be logged. The session
        // itself is not changed.
        loggingHelper.logException(RuntimeException(refreshTokenEvent.reason))
    }

    fun getAuthSession(): AuthSession = authSession

    /**
     * The in-memory session is always replaced. Persistence and the analytics and logging ids are
     * updated only when userId is non-null, so a session without a user id lives only in memory.
     */
    fun setAuthSession(authSession: AuthSession) {
        this.authSession = authSession
        authSession.userId?.let { userId ->
            persistenceHelper.saveEntry(deriveAuthKey(), authSession)
            localyticsHelper.registerCustomerId(userId)
            loggingHelper.setUserIdentifier(userId.toString())
            fullStoryHelper.setCustomerId(userId.toString())
            firebaseHelper.get().setUserId(userId.toString())
        }
    }

    fun setSessionChangedListener(listener: SessionChangedListener?) {
        sessionChangedListener = listener
    }

    fun setSessionClearListener(clearListener: () -> Unit) {
        sessionClearListeners.add(clearListener)
    }

    fun updateAuthSessionWithUserId(userId: String) {
        // An existing user id is never overwritten. The copy is made only while the current id is
        // nullOrEmpty.
        if (authSession.userId.nullOrEmpty())
            setAuthSession(authSession.copy(userId = userId))
    }

    /**
     * Observes the process lifecycle and remembers when the app last stopped, to decide whether a
     * new start begins a new tracking session.
     */
    inner class SessionLifecycleController : LifecycleEventObserver {
        private var stopTime: Instant? = null

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> handleOnStartEvent()
                Lifecycle.Event.ON_STOP -> handleOnStopEvent()
                else -> {
                    // Do Nothing
                }
            }
        }

        private fun handleOnStartEvent() {
            // With no recorded stop (the first start), a new id is generated. For example, a stop
            // at 0 s and a start at 15 s keeps the id, while a start at 16 s renews it.
            stopTime?.run {
                if (timeHelper.secondsSince(this) <= TRACKING_SESSION_TIMEOUT_SECONDS.toLong()) {
                    return
                }
            }
            generateNewSessionId()
        }

        private fun handleOnStopEvent() {
            stopTime = timeHelper.currentInstant
        }
    }
}
